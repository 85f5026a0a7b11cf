// Stand-in for the Firebase Realtime Database, which no registry here serves: one tree of values
// held in memory for the process. Objects are stored and read back through their public fields,
// as JSON trees (Gson), and listeners are called on the main thread.
package com.google.firebase.database;

import com.google.gson.JsonObject;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final JsonObject root = new JsonObject();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
