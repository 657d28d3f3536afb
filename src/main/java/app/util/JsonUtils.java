/*
 * Wraps one shared Gson instance for converting objects to and from JSON, and reads text assets
 * into a single string.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Json的工具类
 */
public class JsonUtils {

    /**
     * Shared by fromJson and toJson, so both use the same default Gson settings.
     */
    public static Gson mGson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) throws JsonSyntaxException {
        return mGson.fromJson(json, clazz);
    }

    // 读取asset下的文件内容为字符串
    public static String readAssetFile(Context context, String filename) {
        // Lines are joined with no separator between them. If opening or reading fails, the text
        // read so far, possibly empty, is returned instead of an error.
        StringBuilder assetData = new StringBuilder();

        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(filename)));
            String line;
            while ((line = reader.readLine()) != null) {
                assetData.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return assetData.toString();
    }

    public static <T> String toJson(T value) {
        return mGson.toJson(value);
    }


}
