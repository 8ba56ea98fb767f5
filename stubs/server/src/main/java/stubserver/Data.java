// Part of the back-end stand-in (see StubServer), written for this project.
package stubserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * The data directory in memory: every {@code name.tsv} (tab-separated, header line first) is a
 * table of rows keyed by column name in file order; every {@code *.properties} file goes into props.
 */
public final class Data {
    public final Properties props = new Properties();
    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();

    Data(Path dir) throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir)) {
            for (Path f : files) {
                String n = f.getFileName().toString();
                if (n.endsWith(".tsv")) {
                    List<String> lines = Files.readAllLines(f, UTF_8);
                    List<String> cols = Arrays.asList(lines.get(0).split("\t", -1));
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (String line : lines.subList(1, lines.size())) {
                        if (!line.isEmpty()) {
                            String[] v = line.split("\t", -1);
                            Map<String, String> r = new LinkedHashMap<>();
                            for (int i = 0; i < cols.size(); i++) {
                                r.put(cols.get(i), i < v.length ? v[i] : "");
                            }
                            rows.add(r);
                        }
                    }
                    tables.put(n.substring(0, n.length() - 4), rows);
                } else if (n.endsWith(".properties")) {
                    try (Reader r = Files.newBufferedReader(f, UTF_8)) {
                        props.load(r);
                    }
                }
            }
        }
    }

    /** The rows of a table (changes are kept for later reads); an unknown table has none. */
    public List<Map<String, String>> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** The name if a data file of that name was loaded, else null. */
    public String table(String name) {
        return tables.containsKey(name) ? name : null;
    }

    /** The rows of a table whose columns equal the given values (pairs of column, value). */
    public List<Map<String, String>> select(String table, String... kv) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows(table)) {
            if (matches(r, kv)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The first row whose columns equal the given values (pairs of column, value), or null. */
    public Map<String, String> find(String table, String... kv) {
        for (Map<String, String> r : rows(table)) {
            if (matches(r, kv)) {
                return r;
            }
        }
        return null;
    }

    private static boolean matches(Map<String, String> r, String... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            if (!r.get(kv[i]).equals(kv[i + 1])) {
                return false;
            }
        }
        return true;
    }
}
