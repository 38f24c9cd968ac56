package com.dravora.primaryenglish;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** Lets MediaPlayer.create work under Robolectric and records each player that the app makes. */
class Sounds {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    Sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** The raw resource of the newest player, or 0 when none was made. */
    int last() {
        return players.isEmpty() ? 0 : players.get(players.size() - 1).getSourceResId();
    }
}
