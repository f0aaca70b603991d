// Stand-in for the app's web server (AppConfig.siteUrl and AppConfig.serverUrl): its in-memory data,
// seeded from data/seed.tsv at start.
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final class Skin {
        int id, authorId, categoryId, colorId, width, height, viewed, downloaded, favorited, shared, used;
        int totalRatings, voteUp, voteDown;
        double avgRating;
        String name, model, lastUpdate, skinFile, previewFile;
    }

    static final class Category {
        int id, parent, group;
        String name, icon, description, image;
    }

    static final class Color {
        int id;
        String name, code;
    }

    static final class User {
        int id;
        String name, email, password, fbToken;
    }

    static final class Comment {
        int id, itemId, rating;
        String name, date, text;
    }

    final List<Skin> skins = new ArrayList<>();
    final List<Category> categories = new ArrayList<>();
    final List<Color> colors = new ArrayList<>();
    final List<User> users = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, String> flags = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<StubServer.Report> reports = new ArrayList<>();
    final List<StubServer.Review> reviews = new ArrayList<>();
    int nextSkinId = 1, nextUserId = 1;

    /** Reads the tab-separated seed file: one record a line, its kind in the first column. */
    Store(Path seed) throws IOException {
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\t", -1);
            switch (f[0]) {
                case "user": {
                    User u = new User();
                    u.id = num(f[1]); u.name = f[2]; u.email = f[3]; u.password = f[4]; u.fbToken = f[5];
                    users.add(u);
                    nextUserId = Math.max(nextUserId, u.id + 1);
                    break;
                }
                case "category": {
                    Category c = new Category();
                    c.id = num(f[1]); c.parent = num(f[2]); c.group = num(f[3]);
                    c.name = f[4]; c.icon = f[5]; c.description = f[6]; c.image = f[7];
                    categories.add(c);
                    break;
                }
                case "color": {
                    Color c = new Color();
                    c.id = num(f[1]); c.name = f[2]; c.code = f[3];
                    colors.add(c);
                    break;
                }
                case "skin": {
                    Skin s = new Skin();
                    s.id = num(f[1]); s.name = f[2]; s.authorId = num(f[3]); s.categoryId = num(f[4]); s.colorId = num(f[5]);
                    s.model = f[6]; s.width = num(f[7]); s.height = num(f[8]);
                    s.viewed = num(f[9]); s.downloaded = num(f[10]); s.favorited = num(f[11]);
                    s.avgRating = Double.parseDouble(f[12]); s.totalRatings = num(f[13]);
                    s.voteUp = num(f[14]); s.voteDown = num(f[15]); s.lastUpdate = f[16];
                    s.skinFile = "files/skin-" + s.id + ".png";
                    s.previewFile = "files/preview-" + s.id + ".png";
                    skins.add(s);
                    nextSkinId = Math.max(nextSkinId, s.id + 1);
                    // authors without an account keep their ids: a new account never takes over their skins
                    nextUserId = Math.max(nextUserId, s.authorId + 1);
                    break;
                }
                case "comment": {
                    Comment c = new Comment();
                    c.id = num(f[1]); c.itemId = num(f[2]); c.name = f[3]; c.rating = num(f[4]); c.date = f[5]; c.text = f[6];
                    comments.add(c);
                    break;
                }
                case "flag":
                    flags.put(f[1], f[2]);
                    break;
                default:
                    throw new IOException("stubserver: unknown seed record " + f[0]);
            }
        }
    }

    Skin skin(int id) {
        for (Skin s : skins) if (s.id == id) return s;
        return null;
    }

    User user(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    User userByEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(String.valueOf(email))) return u;
        return null;
    }

    /** The user whose e-mail and password (or, after a Facebook log-in, Facebook token) match, else null. */
    User login(String email, String password) {
        User u = userByEmail(email);
        return u != null && password != null && (password.equals(u.password) || password.equals(u.fbToken)) ? u : null;
    }

    User addUser(String name, String email, String password, String fbToken) {
        User u = new User();
        u.id = nextUserId++; u.name = name; u.email = email; u.password = password; u.fbToken = fbToken;
        users.add(u);
        return u;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
