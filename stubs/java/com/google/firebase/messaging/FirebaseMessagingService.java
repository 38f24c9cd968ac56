// Stand-in for Firebase Cloud Messaging's service base class (not served by any registry here):
// a plain Service; the host hands it a new token through onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {
    public void onNewToken(@NonNull String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
