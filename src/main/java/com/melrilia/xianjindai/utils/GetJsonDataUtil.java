/*
 * Reads a whole asset file as UTF-8 text and returns it.
 */
package com.melrilia.xianjindai.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    /**
     * 读取 assets 目录下的文件内容
     */
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators and nothing is re-added, so lines are joined
                // directly; for JSON the newlines are only whitespace.
                stringBuilder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            // On an IO error the trace is printed and the text read so far is returned, which is
            // an empty string if open failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
