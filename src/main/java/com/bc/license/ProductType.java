/*
 * Four product variants, each answering two flags: isWindows gives the platform and isPlus gives
 * the edition. Mac variants return false from isWindows, and Pro variants return false from
 * isPlus, so each combination appears exactly once.
 */
package com.bc.license;

public enum ProductType {
    MacPro {
        @Override
        public boolean isPlus() {
            return false;
        }

        @Override
        public boolean isWindows() {
            return false;
        }
    },
    MacPlus {
        @Override
        public boolean isPlus() {
            return true;
        }

        @Override
        public boolean isWindows() {
            return false;
        }
    },
    WinPro {
        @Override
        public boolean isPlus() {
            return false;
        }

        @Override
        public boolean isWindows() {
            return true;
        }
    },
    WinPlus {
        @Override
        public boolean isPlus() {
            return true;
        }

        @Override
        public boolean isWindows() {
            return true;
        }
    };

    public abstract boolean isWindows();

    public abstract boolean isPlus();
}
