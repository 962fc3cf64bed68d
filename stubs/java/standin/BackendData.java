/*
 * Stand-in for the back-end's database. It loads the seed file stubs/data/backend.json (relative to the
 * working directory, or the path in the system property standin.data) and keeps it in memory: the ops of
 * BackendServer read it and change it, and nothing is written back to the file.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

final class BackendData {

    final JsonObject root;
    /** Folder of the seed file; the "path" of a file entry is read from here. */
    final File dir;

    private BackendData(JsonObject root, File dir) {
        this.root = root;
        this.dir = dir;
    }

    static BackendData load() throws IOException {
        File file = new File(System.getProperty("standin.data", "stubs/data/backend.json")).getAbsoluteFile();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return new BackendData(JsonParser.parseReader(reader).getAsJsonObject(), file.getParentFile());
        }
    }

    /** The top-level collection of that name, created empty when the seed file lacks it. */
    JsonArray list(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** The object of the array whose field equals value, or null. */
    static JsonObject find(JsonArray array, String field, String value) {
        if (array == null || value == null) {
            return null;
        }
        for (JsonElement element : array) {
            if (element.isJsonObject() && value.equals(str(element.getAsJsonObject(), field))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A field as a string; "" when it is missing or null. */
    static String str(JsonObject object, String field) {
        if (object == null || !object.has(field) || object.get(field).isJsonNull()) {
            return "";
        }
        JsonElement value = object.get(field);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static JsonArray array(JsonObject object, String field) {
        if (object == null || !object.has(field) || !object.get(field).isJsonArray()) {
            return new JsonArray();
        }
        return object.getAsJsonArray(field);
    }

    JsonObject account(String phone) {
        return find(list("accounts"), "phone", phone);
    }

    JsonObject store(String mallId) {
        for (JsonElement account : list("accounts")) {
            JsonObject store = find(array(account.getAsJsonObject(), "stores"), "mall_id", mallId);
            if (store != null) {
                return store;
            }
        }
        return null;
    }

    JsonObject accountOfStore(String mallId) {
        for (JsonElement account : list("accounts")) {
            if (find(array(account.getAsJsonObject(), "stores"), "mall_id", mallId) != null) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    File file(String path) {
        return new File(dir, path);
    }
}
