// Stand-in for the Firebase Realtime Database: a small working replacement holding a JSON tree read
// from a file (system property insave.config.db, default stubs/config-db.json). No network.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {
    /** The system property naming the JSON file that holds the database tree. */
    public static final String CONFIG_PROPERTY = "insave.config.db";
    static final String DEFAULT_FILE = "stubs/config-db.json";
    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(segments(new ArrayList<>(), path));
    }

    /** Appends the non-empty '/'-separated segments of path to list. */
    static List<String> segments(List<String> list, String path) {
        for (String segment : path.split("/"))
            if (!segment.isEmpty()) list.add(segment);
        return list;
    }

    /** Reads the whole tree from the file each time, so a changed file or setting is seen. */
    static JsonElement readTree() throws IOException {
        String file = System.getProperty(CONFIG_PROPERTY, DEFAULT_FILE);
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }
}
