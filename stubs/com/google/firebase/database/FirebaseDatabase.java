// Stand-in for Firebase Realtime Database (not served here): the database, a tree read from the JSON
// file that the system property database.file names, stubs/database.json by default.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
