// Stand-in for the Firebase Realtime Database: why a read was refused. The in-memory tree has no
// access rules, so it refuses nothing.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
