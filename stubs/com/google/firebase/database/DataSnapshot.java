/*
 * Stand-in for the Firebase Realtime Database client's DataSnapshot: a copy of one node of the
 * in-memory tree, mapped onto classes through Gson.
 */
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

  private final String key;

  /** Null where the node is missing. */
  private final JsonElement value;

  DataSnapshot(String key, JsonElement value) {
    this.key = key;
    this.value = value;
  }

  /** The children in the database's order: integer keys by value first, then the others. */
  public Iterable<DataSnapshot> getChildren() {
    List<DataSnapshot> children = new ArrayList<>();
    if (value != null && value.isJsonObject()) {
      for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
        children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
      }
    }
    children.sort((a, b) -> {
      Long x = index(a.key);
      Long y = index(b.key);
      if (x != null && y != null) {
        return x.compareTo(y);
      }
      if (x != null || y != null) {
        return x != null ? -1 : 1;
      }
      return a.key.compareTo(b.key);
    });
    return children;
  }

  public DataSnapshot child(String path) {
    String[] keys = FirebaseDatabase.split(path);
    return new DataSnapshot(keys.length == 0 ? key : keys[keys.length - 1], find(value, keys));
  }

  /** The node at these keys below this one, or null where there is none. */
  static JsonElement find(JsonElement node, String[] keys) {
    for (String k : keys) {
      node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(k) : null;
    }
    return node;
  }

  public <T> T getValue(Class<T> valueType) {
    // A present node is mapped by Gson's field rules, not Firebase's getter-and-setter mapping.
    return value == null ? null : FirebaseDatabase.GSON.fromJson(value, valueType);
  }

  private static Long index(String key) {
    try {
      return Long.parseLong(key);
    } catch (NumberFormatException e) {
      return null;
    }
  }

  /** The value as the database keeps it: arrays become children "0", "1", ..., nulls go. */
  static JsonElement toTree(JsonElement element) {
    if (element == null || element.isJsonNull()) {
      return null;
    }
    JsonObject tree = new JsonObject();
    if (element.isJsonArray()) {
      JsonArray array = element.getAsJsonArray();
      for (int i = 0; i < array.size(); i++) {
        JsonElement child = toTree(array.get(i));
        if (child != null) {
          tree.add(String.valueOf(i), child);
        }
      }
      return tree;
    }
    if (!element.isJsonObject()) {
      return element;
    }
    for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
      JsonElement child = toTree(entry.getValue());
      if (child != null) {
        tree.add(entry.getKey(), child);
      }
    }
    return tree;
  }
}
