/*
 * _initialize fills _texts from the table of the language of the default locale at the time it
 * runs, which in the app is the starter's service_create.
 */
package jalsator.doodstream.video.player.dood.url.downloader;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

/**
 * Translates the app's texts into the device language from assets/translations_<language>.txt, a line
 * "English text|translation" each. Other texts, and languages without a table, stay as they are.
 */
public class translator extends B4AClass.ImplB4AClass {
public HashMap<String, String> _texts = new HashMap<>();
public String  _initialize(BA _ba) throws Exception{
ba = _ba;
// Cleared first, so initializing again under another language keeps no pairs from the last table.
_texts.clear();
try (BufferedReader reader = new BufferedReader(new InputStreamReader(ba.context.getAssets()
        .open("translations_" + Locale.getDefault().getLanguage() + ".txt"), StandardCharsets.UTF_8))) {
    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        // Limit 2 splits at the first bar only: "a|b|c" maps a to "b|c". A line without a bar is
        // skipped, and a repeated key keeps its last line.
        String[] parts = line.split("\\|", 2);
        if (parts.length == 2) {
            _texts.put(parts[0], parts[1]);
        }
    }
} catch (FileNotFoundException e) {
    // no table: the texts stay in English
}
return "";
}
public String  _translate(String _text) throws Exception{
return _texts.getOrDefault(_text, _text);
}
}
