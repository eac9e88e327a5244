/*
 * Test fixture writer. For a theme key, it creates theme/<key>.json in a theme response format and
 * a matching files/<key>.zip that holds a config.json with the theme name and one key color.
 */
package detail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class DetailData {
    private DetailData() {
    }

    static void theme(File dir, String key, String name) throws Exception {
        File json = new File(dir, "theme/" + key + ".json");
        json.getParentFile().mkdirs();
        // key and name are inserted without escaping, so they must be free of quotes and
        // backslashes for the JSON to stay valid. download_url keeps the literal ${base} prefix,
        // followed by files/<key>.zip, which is the zip written below.
        Files.write(json.toPath(), ("{\"errorCode\":0,\"data\":{\"key\":\"" + key + "\",\"name\":\"" + name
                + "\",\"pkg_name\":\"com.test." + key + "\",\"description\":\"A test theme\",\"download_url\":\"${base}files/"
                + key + ".zip\"}}").getBytes(StandardCharsets.UTF_8));
        File zip = new File(dir, "files/" + key + ".zip");
        zip.getParentFile().mkdirs();
        // try-with-resources closes the ZipOutputStream, which finishes the archive and writes its
        // central directory.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("config.json"));
            // The zip holds a single entry named config.json, with the name and a red
            // keyBackground color.
            out.write(("{\"name\":\"" + name + "\",\"colors\":{\"keyBackground\":\"#ff0000\"}}").getBytes(StandardCharsets.UTF_8));
        }
    }
}
