package com.zenravel.customer;

public final class R {
    private R() {
    }

    public final static class drawable {
        private drawable() {
        }

        public static final int sidemenu_logo = 0x7f070160;
    }

    public final static class mipmap {
        private mipmap() {
        }

        public static final int icon_push = 0x7f0e0003;
    }
}
