// Stand-in for the maker's SDK com.xiang.yun (not served here): the GlobalConfigBeanPb messages of the SDK's server protocol, as plain
// beans with builders (no wire format: no ad-bidding server is reached here).
package com.xiang.yun.component.beans.pb;

public final class GlobalConfigBeanPb {
    public static final class Req {
        private static final Req DEFAULT = new Req();
        private int operationCount = 0;
        private boolean supportGroupPackages = false;

        public static Req getDefaultInstance() { return DEFAULT; }
        public static Builder newBuilder() { return new Builder(new Req()); }
        public int getOperationCount() { return operationCount; }
        public boolean getSupportGroupPackages() { return supportGroupPackages; }

        public static final class Builder {
            private final Req m;

            Builder(Req m) { this.m = m; }
            public Req build() { return m; }
            public Builder setOperationCount(int v) { m.operationCount = v; return this; }
            public Builder setSupportGroupPackages(boolean v) { m.supportGroupPackages = v; return this; }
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

    private GlobalConfigBeanPb() {
    }
}
