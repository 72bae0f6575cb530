/*
 * Turns the middle dot-separated part of a token string into a JwtToken. That part is converted
 * from base64url to standard base64 and decoded to UTF-8 text. When the text parses as a JSON
 * object or array, Gson maps it. A string with fewer than two parts, or a body that is not JSON,
 * gives a JwtToken whose nine fields are all empty strings.
 */
package app.common;

import android.util.Base64;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class JwtDecoder {
    public static final JwtDecoder INSTANCE = new JwtDecoder();

    private JwtDecoder() {}

    private final boolean isJson(String jsonInString) {
        try {
            JSONObject parser = new JSONObject(jsonInString);
        } catch (JSONException objectError) {
            try {
                JSONArray array = new JSONArray(jsonInString);
            } catch (JSONException arrayError) {
                return false;
            }
        }

        return true;
    }

    public final JwtToken decode(String data) {

        // Split the JWT into parts, decode the second part which holds the tokens body
        List parts = StringsKt.split(data, new String[]{"."}, false, 0);
        // An empty string, or one with no dot, splits into a single part and takes this branch.
        if (parts.size() <= 1) {
            return new JwtToken((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 511, (DefaultConstructorMarker)null);
        } else {
            String body = (String) StringsKt.split(data, new String[]{"."}, false, 0).get(1);
            // Mapping '-' to '+' and '_' to '/' lets the standard decoder read base64url text.
            body = StringsKt.replace(body, '-', '+', false);
            body = StringsKt.replace(body, '_', '/', false);
            byte[] clr = Base64.decode(body, 0);
            Intrinsics.checkExpressionValueIsNotNull(clr, "data");
            String json = new String(clr, Charsets.UTF_8);
            JwtToken token;
            if (!isJson(json)) {
                token = new JwtToken((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 511, (DefaultConstructorMarker)null);
            } else {
                Gson gson = new Gson();
                // Gson creates the object through JwtToken's no-argument constructor, so claims
                // absent from the JSON stay empty strings.
                token = gson.fromJson(json, JwtToken.class);
                Intrinsics.checkExpressionValueIsNotNull(token, "Gson().fromJson(json, JwtToken::class.java)");
            }

            return token;
        }
    }
}
