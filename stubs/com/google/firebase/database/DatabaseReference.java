// Stand-in for Firebase Realtime Database (not served here): a node of the tree, named by its path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String path;
    private final Handler main = new Handler(Looper.getMainLooper());

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /** Reads the file and delivers this node on the main thread, after this call returns. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        main.postAtTime(new Runnable() {
            @Override
            public void run() {
                DataSnapshot snapshot;
                try {
                    String file = System.getProperty("database.file", "stubs/database.json");
                    snapshot = new DataSnapshot(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
                } catch (IOException | JSONException e) {
                    listener.onCancelled(new DatabaseError(e));
                    return;
                }
                for (String name : path.split("/")) {
                    if (!name.isEmpty()) {
                        snapshot = snapshot.child(name);
                    }
                }
                listener.onDataChange(snapshot);
            }
        }, listener, SystemClock.uptimeMillis());
        return listener;
    }

    /** Drops the listener's read when it has not been delivered yet. */
    public void removeEventListener(ValueEventListener listener) {
        main.removeCallbacksAndMessages(listener);
    }
}
