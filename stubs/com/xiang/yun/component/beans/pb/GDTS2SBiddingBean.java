// Stand-in for the maker's SDK com.xiang.yun (not served here): the GDTS2SBiddingBean messages of the SDK's server protocol, as plain
// beans with builders (no wire format: no ad-bidding server is reached here).
package com.xiang.yun.component.beans.pb;

public final class GDTS2SBiddingBean {
    public static final class Ext {
        private static final Ext DEFAULT = new Ext();
        private String buyerId = "";

        public static Ext getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new Ext()); }
        public String getBuyerId() { return buyerId; }

        public static final class Builder {
            private final Ext m;

            Builder(Ext m) { this.m = m; }
            /**
             * Returns the builder's own object rather than a copy, so setters called on this
             * builder after build still change the message already handed out. A
             * protobuf-generated builder returns a separate, immutable message instead. Every
             * builder in this file works the same way.
             */
            public Ext build() { return m; }
            /**
             * Stores whatever is passed, null included, whereas a protobuf-generated setter throws
             * NullPointerException on null; the other setters in this file behave alike.
             */
            public Builder setBuyerId(String v) { m.buyerId = v; return this; }
        }
    }

    public static final class App {
        private static final App DEFAULT = new App();
        private String id = "";
        private String bundle = "";
        private String name = "";

        public static App getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new App()); }
        public String getId() { return id; }
        public String getBundle() { return bundle; }
        public String getName() { return name; }

        public static final class Builder {
            private final App m;

            Builder(App m) { this.m = m; }
            public App build() { return m; }
            public Builder setId(String v) { m.id = v; return this; }
            public Builder setBundle(String v) { m.bundle = v; return this; }
            public Builder setName(String v) { m.name = v; return this; }
        }
    }

    public static final class Video {
        private static final Video DEFAULT = new Video();
        private int h = 0;
        private int w = 0;

        public static Video getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new Video()); }
        public int getH() { return h; }
        public int getW() { return w; }

        public static final class Builder {
            private final Video m;

            Builder(Video m) { this.m = m; }
            public Video build() { return m; }
            public Builder setH(int v) { m.h = v; return this; }
            public Builder setW(int v) { m.w = v; return this; }
        }
    }

    public static final class Imp {
        private static final Imp DEFAULT = new Imp();
        private String bidfloorcur = "";
        private String tagid = "";
        private Video video;

        public static Imp getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new Imp()); }
        public String getBidfloorcur() { return bidfloorcur; }
        public String getTagid() { return tagid; }
        /**
         * Gives null when no video was set, while a protobuf-generated getter for an unset message
         * field gives that type's default instance; getGeo, getExt, getApp and getDevice here do
         * the same.
         */
        public Video getVideo() { return video; }

        public static final class Builder {
            private final Imp m;

            Builder(Imp m) { this.m = m; }
            public Imp build() { return m; }
            public Builder setBidfloorcur(String v) { m.bidfloorcur = v; return this; }
            public Builder setTagid(String v) { m.tagid = v; return this; }
            public Builder setVideo(Video v) { m.video = v; return this; }
        }
    }

    public static final class Geo {
        private static final Geo DEFAULT = new Geo();
        private String country = "";

        public static Geo getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new Geo()); }
        public String getCountry() { return country; }

        public static final class Builder {
            private final Geo m;

            Builder(Geo m) { this.m = m; }
            public Geo build() { return m; }
            public Builder setCountry(String v) { m.country = v; return this; }
        }
    }

    public static final class DeviceExt {
        private static final DeviceExt DEFAULT = new DeviceExt();
        private String oaid = "";
        private String androidId = "";

        public static DeviceExt getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new DeviceExt()); }
        public String getOaid() { return oaid; }
        public String getAndroidId() { return androidId; }

        public static final class Builder {
            private final DeviceExt m;

            Builder(DeviceExt m) { this.m = m; }
            public DeviceExt build() { return m; }
            public Builder setOaid(String v) { m.oaid = v; return this; }
            public Builder setAndroidId(String v) { m.androidId = v; return this; }
        }
    }

    public static final class Device {
        private static final Device DEFAULT = new Device();
        private String ua = "";
        private int h = 0;
        private int w = 0;
        private int connectiontype = 0;
        private String ifa = "";
        private String make = "";
        private String model = "";
        private String osv = "";
        private String os = "";
        private String devicetype = "";
        private String language = "";
        private Geo geo;
        private DeviceExt ext;

        public static Device getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new Device()); }
        public String getUa() { return ua; }
        public int getH() { return h; }
        public int getW() { return w; }
        public int getConnectiontype() { return connectiontype; }
        public String getIfa() { return ifa; }
        public String getMake() { return make; }
        public String getModel() { return model; }
        public String getOsv() { return osv; }
        public String getOs() { return os; }
        public String getDevicetype() { return devicetype; }
        public String getLanguage() { return language; }
        public Geo getGeo() { return geo; }
        public DeviceExt getExt() { return ext; }

        public static final class Builder {
            private final Device m;

            Builder(Device m) { this.m = m; }
            public Device build() { return m; }
            public Builder setUa(String v) { m.ua = v; return this; }
            public Builder setH(int v) { m.h = v; return this; }
            public Builder setW(int v) { m.w = v; return this; }
            public Builder setConnectiontype(int v) { m.connectiontype = v; return this; }
            public Builder setIfa(String v) { m.ifa = v; return this; }
            public Builder setMake(String v) { m.make = v; return this; }
            public Builder setModel(String v) { m.model = v; return this; }
            public Builder setOsv(String v) { m.osv = v; return this; }
            public Builder setOs(String v) { m.os = v; return this; }
            public Builder setDevicetype(String v) { m.devicetype = v; return this; }
            public Builder setLanguage(String v) { m.language = v; return this; }
            public Builder setGeo(Geo v) { m.geo = v; return this; }
            public Builder setExt(DeviceExt v) { m.ext = v; return this; }
        }
    }

    public static final class Req {
        private static final Req DEFAULT = new Req();
        private Ext ext;
        private App app;
        private java.util.List<Imp> imp = new java.util.ArrayList<>();
        private Device device;

        public static Req getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new Req()); }
        public Ext getExt() { return ext; }
        public App getApp() { return app; }
        /**
         * Hands out the live list, so callers can add to or clear it; a protobuf-generated message
         * returns a list that can't be changed.
         */
        public java.util.List<Imp> getImpList() { return imp; }
        public Device getDevice() { return device; }

        public static final class Builder {
            private final Req m;

            Builder(Req m) { this.m = m; }
            public Req build() { return m; }
            public Builder setExt(Ext v) { m.ext = v; return this; }
            public Builder setApp(App v) { m.app = v; return this; }
            public Builder addImp(Imp v) { m.imp.add(v); return this; }
            public Builder setDevice(Device v) { m.device = v; return this; }
        }
    }

    public static final class Resp {
        private static final Resp DEFAULT = new Resp();

        public static Resp getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new Resp()); }

        public static final class Builder {
            private final Resp m;

            Builder(Resp m) { this.m = m; }
            public Resp build() { return m; }
        }
    }

    private GDTS2SBiddingBean() {
    }
}
