/*
 * Stand-in for the Firebase Realtime Database client's DatabaseReference: a path in the
 * in-memory tree of FirebaseDatabase.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

public class DatabaseReference {

  private final FirebaseDatabase db;

  private final String path;

  DatabaseReference(FirebaseDatabase db, String path) {
    this.db = db;
    this.path = path;
  }

  /**
   * The path is not checked, unlike Firebase, which throws on a null or invalid path.
   */
  public DatabaseReference child(String pathString) {
    return new DatabaseReference(db, path + "/" + pathString);
  }

  /** Replaces the node with the value (null removes it) and tells the listeners concerned. */
  public Task<Void> setValue(Object value) {
    return db.write(path, value);
  }

  /** Called now and after every write at, below or above this node, until it is removed. */
  public ValueEventListener addValueEventListener(ValueEventListener listener) {
    db.listen(path, listener, true);
    return listener;
  }

  public void removeEventListener(ValueEventListener listener) {
    db.unlisten(path, listener);
  }

  public void addListenerForSingleValueEvent(ValueEventListener listener) {
    db.listen(path, listener, false);
  }
}
