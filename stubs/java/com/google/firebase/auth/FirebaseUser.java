// Stand-in for Firebase Auth's FirebaseUser; a JWT id token's sub, name and email claims fill it, any other token becomes the uid.
package com.google.firebase.auth;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;

    FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    static FirebaseUser fromIdToken(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                if (claims.has("sub")) return new FirebaseUser(claim(claims, "sub"), claim(claims, "name"), claim(claims, "email"));
            } catch (RuntimeException ignored) {
            }
        }
        return new FirebaseUser(token, null, null);
    }

    private static String claim(JsonObject claims, String key) {
        JsonElement e = claims.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
