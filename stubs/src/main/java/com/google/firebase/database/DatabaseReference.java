// Stand-in for the Firebase Realtime Database's DatabaseReference: a path into the JSON tree of
// FirebaseDatabase; single value events are answered from the file, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(FirebaseDatabase.segments(new ArrayList<>(path), pathString));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Runnable delivery;
        try {
            // The file is read and parsed on the calling thread and only the callback is posted to
            // the main thread, unlike Firebase, which loads data asynchronously.
            JsonElement node = FirebaseDatabase.readTree();
            for (String key : path)
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), node);
            delivery = () -> listener.onDataChange(snapshot);
        } catch (IOException | JsonParseException e) {
            DatabaseError error = new DatabaseError(String.valueOf(e.getMessage()));
            delivery = () -> listener.onCancelled(error);
        }
        new Handler(Looper.getMainLooper()).post(delivery);
    }
}
