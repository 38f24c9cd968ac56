/*
 * Holds one row of topic_content as four strings: the word's title, the name of its picture
 * drawable, the name of its raw sound and its topic.
 */
package com.dravora.primaryenglish;

public class word {
    private String mTitle;
    private String mIcon;
    private String mSound;
    private String mTopic;

    /**
     * Arguments follow the column order the loaders read, columns 1 to 4.
     */
    public word(String title, String icon, String sound, String topic) {
        mTitle = title;
        mIcon = icon;
        mSound = sound;
        mTopic = topic;
    }
    public String getTitle() {
        return mTitle;
    }
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getIcon() {
        return mIcon;
    }
    public void setIcon(String mIcon) {
        this.mIcon = mIcon;
    }

    public String getSound() {
        return mSound;
    }
    public void setSound(String mSound) {
        this.mSound = mSound;
    }

    public String getTopic() {
        return mTopic;
    }
    public void setTopic(String mTopic) {
        this.mTopic = mTopic;
    }
}
