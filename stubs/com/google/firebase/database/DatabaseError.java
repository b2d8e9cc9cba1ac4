// Stand-in for Firebase Realtime Database (not served here): a failed read.
package com.google.firebase.database;

public class DatabaseError {
    private final Exception cause;

    DatabaseError(Exception cause) {
        this.cause = cause;
    }

    public Exception toException() {
        return new RuntimeException("Database read failed", cause);
    }
}
