/*
 * Stand-in for the Firebase Realtime Database client, which no registry here serves. It keeps one
 * in-memory JSON tree per data file for the life of the process, loaded at first use from the file
 * named by the system property "firebase.database.file" (default: the seed file
 * stubs/database.json). While that file is missing or not valid JSON, every read is cancelled with
 * the cause and the next use tries again, as a client does while it can't connect. Values go in and
 * out through Gson, lists are kept as children "0", "1", ... and listeners are called on the main
 * looper. Nothing is sent over a network.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseDatabase {

  public static final String FILE_PROPERTY = "firebase.database.file";

  static final Gson GSON = new Gson();

  private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

  private final String file;

  /** Null until the file is loaded. */
  private JsonObject root;

  private final List<Listener> listeners = new ArrayList<>();

  private FirebaseDatabase(String file) {
    this.file = file;
  }

  /** Loads the tree unless it is loaded; gives why it can't be, or null. */
  private String load() {
    if (root != null) {
      return null;
    }
    try (Reader reader =
        new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
      root = asRoot(DataSnapshot.toTree(JsonParser.parseReader(reader)));
      return null;
    } catch (IOException e) {
      return "Cannot read the database file " + e.getMessage();
    } catch (JsonParseException e) {
      return "The database file " + file + " is not valid JSON: " + e.getMessage();
    }
  }

  private static JsonObject asRoot(JsonElement tree) {
    return tree != null && tree.isJsonObject() ? tree.getAsJsonObject() : new JsonObject();
  }

  public static synchronized FirebaseDatabase getInstance() {
    String file = System.getProperty(FILE_PROPERTY, "stubs/database.json");
    FirebaseDatabase db = INSTANCES.get(file);
    if (db == null) {
      db = new FirebaseDatabase(file);
      INSTANCES.put(file, db);
    }
    return db;
  }

  /**
   * Any path string is accepted, unlike Firebase, which throws on characters such as "." or "#".
   */
  public DatabaseReference getReference(String path) {
    return new DatabaseReference(this, path);
  }

  synchronized void listen(String path, ValueEventListener listener, boolean keep) {
    Listener registration = new Listener(path, listener);
    if (keep) {
      listeners.add(registration);
    }
    post(registration);
  }

  /** Stops the listener at this path; deliveries already posted to it are dropped. */
  synchronized void unlisten(String path, ValueEventListener listener) {
    String node = normalize(path);
    for (Listener registration : listeners) {
      if (registration.path.equals(node) && registration.listener == listener) {
        registration.removed = true;
      }
    }
    listeners.removeIf(registration -> registration.removed);
  }

  synchronized Task<Void> write(String path, Object value) {
    String error = load();
    if (error != null) {
      // Fails the write at once when the file can't be loaded, unlike Firebase, whose writes wait
      // queued until it connects.
      return Tasks.forException(new IllegalStateException(error));
    }
    String[] keys = split(path);
    JsonObject parent = root;
    for (int i = 0; i < keys.length - 1; i++) {
      JsonElement next = parent.get(keys[i]);
      if (next == null || !next.isJsonObject()) {
        next = new JsonObject();
        parent.add(keys[i], next);
      }
      parent = next.getAsJsonObject();
    }
    JsonElement tree = DataSnapshot.toTree(GSON.toJsonTree(value));
    if (keys.length == 0) {
      // A value that is not an object leaves an empty root, unlike Firebase, which can keep a
      // single value at the root.
      root = asRoot(tree);
    } else if (tree == null) {
      parent.remove(keys[keys.length - 1]);
    } else {
      parent.add(keys[keys.length - 1], tree);
    }
    String written = normalize(path);
    for (Listener listener : listeners) {
      if (written.startsWith(listener.path) || listener.path.startsWith(written)) {
        post(listener);
      }
    }
    return Tasks.forResult(null);
  }

  private synchronized void deliver(Listener registration) {
    if (registration.removed) {
      return;
    }
    String error = load();
    if (error != null) {
      listeners.remove(registration);
      registration.listener.onCancelled(new DatabaseError(error));
      return;
    }
    String[] keys = split(registration.path);
    JsonElement node = DataSnapshot.find(root, keys);
    String key = keys.length == 0 ? null : keys[keys.length - 1];
    registration.listener.onDataChange(
        new DataSnapshot(key, node == null ? null : node.deepCopy()));
  }

  private void post(Listener registration) {
    new Handler(Looper.getMainLooper()).post(() -> deliver(registration));
  }

  static String[] split(String path) {
    List<String> keys = new ArrayList<>();
    for (String key : path.split("/")) {
      if (!key.isEmpty()) {
        keys.add(key);
      }
    }
    return keys.toArray(new String[0]);
  }

  /** "/a/b/" for "a/b", "/" for the root, so that a prefix is a node and its descendants. */
  private static String normalize(String path) {
    String joined = String.join("/", split(path));
    return joined.isEmpty() ? "/" : "/" + joined + "/";
  }

  private static final class Listener {
    final String path;
    final ValueEventListener listener;
    boolean removed;

    Listener(String path, ValueEventListener listener) {
      this.path = normalize(path);
      this.listener = listener;
    }
  }
}
