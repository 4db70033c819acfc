/*
 * Four singleton markers for a target platform. Each class holds one shared INSTANCE, treats any
 * instance of itself as equal, returns a fixed hash code and names itself in toString.
 */
package platform;

public interface Platform {

    final class Android implements Platform {
        public static final Android INSTANCE = new Android();

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Since the class is final, instanceof accepts only Android objects, so even a
            // separately created instance equals INSTANCE.
            return (o instanceof Android);
        }

        @Override
        public int hashCode() {
            // A constant hash code is consistent with equals because all Android instances are
            // equal.
            return -1691167949;
        }

        @Override
        public String toString() {
            return "Android";
        }
    }

    final class Desktop implements Platform {
        public static final Desktop INSTANCE = new Desktop();

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            return (o instanceof Desktop);
        }

        @Override
        public int hashCode() {
            // Each of the four classes returns its own distinct constant here.
            return 727330016;
        }

        @Override
        public String toString() {
            return "Desktop";
        }
    }

    final class Ios implements Platform {
        public static final Ios INSTANCE = new Ios();

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            return (o instanceof Ios);
        }

        @Override
        public int hashCode() {
            return -2000603439;
        }

        @Override
        public String toString() {
            // toString returns the bare class name, in the same style as the other three classes.
            return "Ios";
        }
    }

    final class Web implements Platform {
        public static final Web INSTANCE = new Web();

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            return (o instanceof Web);
        }

        @Override
        public int hashCode() {
            return -2000590312;
        }

        @Override
        public String toString() {
            return "Web";
        }
    }
}
