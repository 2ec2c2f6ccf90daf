/*
 * Plain data classes for the nested body of a bid request: an id, a list of impressions with their
 * sizes, and the app, device and user. All fields are public and stay null, or zero for ints,
 * until a caller sets them.
 */
package unnamed;

import java.util.List;

/** The body of a GDT server-to-server bid request (written to JSON). */
public class BidRequestBean {
    public String id;
    public List<Imp> imp;
    public App app;
    public Device device;
    public User user;

    public static class Imp {
        public String id, bidFloorCur, tagId;
        public Size size;

        public static class Size {
            public int width, height;
        }
    }

    public static class App {
        public String id, bundle, name;
    }

    public static class Device {
        public String ua, imei, ifaHash, sessionId, make, model, os, osv, language, deviceType;
        public int width, height, connectionType;
        public Geo geo;
        public DeviceExt ext;

        public static class Geo {
            public String country;
        }

        public static class DeviceExt {
            public String oaid, androidId;
        }
    }

    public static class User {
        public String buyerId;
    }
}
