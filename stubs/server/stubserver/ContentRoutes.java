// Stand-in for the app's video API and resource config (config, random list, episodes, unlock, home config, pictures, episode media), over stubs/sdk/catalog.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class ContentRoutes {
    /** The catalog file; tests may change its "config" and "home" objects in place. */
    static JsonObject catalog;
    /** The unlocked episode ids ("dramaId-num"); coins are the calling user's on the pay server. */
    static final Set<String> unlocked = ConcurrentHashMap.newKeySet();
    /** The length of every episode served. */
    static final double EPISODE_SECONDS = 3;

    static void register(StubServer s) throws IOException {
        try (Reader in = new FileReader(System.getProperty("stub.catalog", "stubs/sdk/catalog.json"))) {
            catalog = new Gson().fromJson(in, JsonObject.class);
        }
        unlocked.clear();
        // the catalog's pictures are paths on this server
        catalog.getAsJsonArray("custom").forEach(e -> onServer(s, e.getAsJsonObject(), "coverImage"));
        catalog.getAsJsonObject("home").getAsJsonArray("banner").forEach(e -> onServer(s, e.getAsJsonObject(), "image"));
        // Unlike a stored cover picture, each /img/ path is answered with a one-colour 120 by 160
        // PNG made on the spot from the path's digits, so "/img/7.png" and "/img/07.png" both
        // parse to 7 and give the same colour.
        s.route("/img/", call -> picture(call.path));
        // Unlike real episode video, every /media/ path gets the same bytes, whichever drama and
        // episode it names: an FLV header and one onMetaData script tag giving EPISODE_SECONDS as
        // the duration, with no audio or video tags.
        s.route("/media/", call -> flv(EPISODE_SECONDS));
        s.route("/config/config.json", call -> catalog.get("home").toString());
        s.route("/api/v1/config/app", call -> ok(catalog.get("config")));
        s.route("/api/v1/video/rand_list", call -> {
            List<JsonElement> list = new ArrayList<>();
            catalog.getAsJsonArray("custom").forEach(list::add);
            Collections.shuffle(list);
            JsonArray out = new JsonArray();
            list.forEach(out::add);
            return ok(out);
        });
        s.route("/api/v1/video/tube", call -> {
            long id = Long.parseLong(call.param("tubeId"));
            int free = catalog.getAsJsonObject("config").get("freeEpisodeCount").getAsInt();
            JsonArray list = new JsonArray();
            for (int num = 1; num <= total(id); num++) {
                JsonObject episode = new JsonObject();
                episode.addProperty("id", id + "-" + num);
                episode.addProperty("num", num);
                episode.addProperty("lock", num > free && !unlocked.contains(id + "-" + num) ? 1 : 0);
                JsonObject video = new JsonObject();
                video.addProperty("url", s.url() + "/media/" + id + "/" + num + ".flv");
                episode.add("video", video);
                list.add(episode);
            }
            JsonObject detail = new JsonObject();
            detail.add("list", list);
            return ok(detail);
        });
        s.route("/api/v1/video/unlock", call -> {
            Map<String, String> form = call.form();
            String episodeId = form.get("episodeId");
            String[] parts = episodeId.split("-");
            if (Integer.parseInt(parts[1]) > total(Long.parseLong(parts[0]))) throw new IllegalArgumentException("no episode " + episodeId);
            return PayRoutes.current.call(call, user -> {
                if ("coin".equals(form.get("method")) && !unlocked.contains(episodeId)) {
                    long price = catalog.getAsJsonObject("config").get("coinPrice").getAsLong();
                    if (user.coins < price) throw new IllegalStateException("not enough coins");
                    user.coins -= price;
                }
                unlocked.add(episodeId);
                JsonObject result = new JsonObject();
                result.addProperty("coin", user.coins);
                return ok(result);
            });
        });
    }

    /** The episode count of a drama of any source; an unknown id is an error. */
    private static int total(long id) {
        for (String source : new String[]{"dramas", "tubes", "custom"}) {
            for (JsonElement e : catalog.getAsJsonArray(source)) {
                JsonObject d = e.getAsJsonObject();
                long dramaId = (d.has("id") ? d.get("id") : d.get("tubeId")).getAsLong();
                if (dramaId == id) {
                    return (d.has("total") ? d.get("total") : d.has("totalEpisodes") ? d.get("totalEpisodes") : d.get("totalEpisodeCount")).getAsInt();
                }
            }
        }
        throw new IllegalArgumentException("no drama " + id);
    }

    private static void onServer(StubServer s, JsonObject item, String key) {
        item.addProperty(key, s.url() + item.get(key).getAsString());
    }

    /** A plain one-colour PNG; its hue steps round the circle by the golden ratio with the item's number, so neighbours differ. */
    static byte[] picture(String path) throws IOException {
        long number = Long.parseLong("0" + path.replaceAll("\\D", ""));
        BufferedImage image = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(number * 0.618034f % 1, 0.5f, 0.85f));
        g.fillRect(0, 0, 120, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An FLV file of the given length: the header (no audio or video) and an onMetaData script tag. */
    public static byte[] flv(double seconds) throws IOException {
        ByteArrayOutputStream meta = new ByteArrayOutputStream();
        DataOutputStream m = new DataOutputStream(meta);
        m.writeByte(2); m.writeUTF("onMetaData"); m.writeByte(8); m.writeInt(1);
        m.writeUTF("duration"); m.writeByte(0); m.writeDouble(seconds); m.writeShort(0); m.writeByte(9);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(file);
        out.writeBytes("FLV"); out.writeByte(1); out.writeByte(0); out.writeInt(9); out.writeInt(0);
        out.writeByte(18); out.writeByte(0); out.writeShort(meta.size()); out.writeInt(0); out.writeByte(0); out.writeShort(0);
        out.write(meta.toByteArray()); out.writeInt(11 + meta.size());
        return file.toByteArray();
    }

    private static String ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "ok");
        out.add("data", data);
        return out.toString();
    }
}
