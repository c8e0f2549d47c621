/*
 * Builds a navigation update through its nested Builder: the private constructor copies every
 * builder field, and the built object has no setters, only getters. Each builder setter stores its
 * value and also overwrites type with a fixed code from 0 to 6 naming which field it set. As a
 * result, type reflects only the most recent setter called before build. Values set by earlier
 * setters still travel in the built object even though type no longer points at them.
 */
package com.ixrinex.library.bean;

public class DeviceNavigation {
    private int type;
    private int navigationState;
    private int navigationOrientation;
    private int residueDis;
    private int residueTime;
    private String navigationText;
    private int navigationMode;
    private int navigationType;

    /**
     * Private, so instances come only from Builder.build; it reads the builder's fields once, and
     * later builder changes do not affect this object.
     */
    private DeviceNavigation(Builder builder) {
        type = builder.type;
        navigationState = builder.navigationState;
        navigationOrientation = builder.navigationOrientation;
        residueDis = builder.residueDis;
        residueTime = builder.residueTime;
        navigationText = builder.navigationText;
        navigationMode = builder.navigationMode;
        navigationType = builder.navigationType;
    }

    public int getNavigationMode() {
        return navigationMode;
    }

    public int getNavigationOrientation() {
        return navigationOrientation;
    }

    public int getNavigationState() {
        return navigationState;
    }

    public String getNavigationText() {
        return navigationText;
    }

    public int getNavigationType() {
        return navigationType;
    }

    public int getResidueDis() {
        return residueDis;
    }

    public int getResidueTime() {
        return residueTime;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString(){
        return "DeviceNavigation{" +
                "type=" + type +
                ", navigationState=" + navigationState +
                ", navigationOrientation=" + navigationOrientation +
                ", residueDis=" + residueDis +
                ", residueTime=" + residueTime +
                ", navigationText='" + navigationText + '\'' +
                ", navigationMode=" + navigationMode +
                ", navigationType=" + navigationType +
                '}';
    }

    /**
     * Can be reused: build creates a new DeviceNavigation from the current fields each time, and
     * any field that was never set keeps its default of 0 or null.
     */
    public static class Builder {
        private int type;
        private int navigationState;
        private int navigationOrientation;
        private int residueDis;
        private int residueTime;
        private String navigationText;
        private int navigationMode;
        private int navigationType;

        public DeviceNavigation build() {
            return new DeviceNavigation(this);
        }

        //        0 navigation status
        public Builder setNavigationState( int navigationState ) {
            // Example: new Builder().setNavigationState(1).setResidueDis(500).build() yields type
            // 0x02, navigationState 1 and residueDis 500, because setResidueDis ran last.
            this.type = 0x00;
            this.navigationState = navigationState;
            return this;
        }

        //1 navigation direction
        public Builder setNavigationOrientation( int navigationOrientation ) {
            this.type = 0x01;
            this.navigationOrientation = navigationOrientation;
            return this;
        }

        //        2 remaining distance
        public Builder setResidueDis( int remainderDistance ) {
            this.type = 0x02;
            this.residueDis = remainderDistance;
            return this;
        }

        // 3 Remaining time
        public Builder setResidueTime( int remainderTime ) {
            this.type = 0x03;
            this.residueTime = remainderTime;
            return this;
        }

        // 4 Navigation instructions
        public Builder setNavigationText( String navigationText ) {
            // Only this setter fills navigationText; without it the built object returns null from
            // getNavigationText, and toString shows 'null' in quotes.
            this.type = 0x04;
            this.navigationText = navigationText;
            return this;
        }

//        5 navigation mode
        public Builder setNavigationMode(int navigationMode) {
            this.type = 0x05;
            this.navigationMode = navigationMode;
            return this;
        }
//        6 navigation type
        public Builder setNavigationType(int navigationType) {
            // Code 0x06 is the highest type any setter writes.
            this.type = 0x06;
            this.navigationType = navigationType;
            return this;
        }
    }

}
