/*
 * Holds an optional ConfigEntity, which stays null until assigned. The entity's fields carry
 * FieldAlias names and start with defaults: empty device and package lists, a minSpeed of 3 and a
 * vdrSwitch of false. Its static getters take the entity as a parameter and return the stored
 * lists themselves, so changes made through them alter the entity.
 */
package vdr;

import annotations.FieldAlias;

import java.util.ArrayList;
import java.util.List;

public final class ConfigHolder {
    public ConfigHolder.ConfigEntity config = null;

    public static final class ConfigEntity extends com.huawei.location.lite.common.config.a_2 {
        @FieldAlias("DEVICE_LIST")
        private List<String> deviceList = new ArrayList();
        @FieldAlias("MIN_SPEED")
        private int minSpeed = 3;
        @FieldAlias("PACKAGE_LIST")
        private List<String> packageList = new ArrayList();
        @FieldAlias("VDR_SWITCH")
        private boolean vdrSwitch = false;

        public static List getDeviceList(ConfigHolder.ConfigEntity configEntity) {
            return configEntity.deviceList;
        }

        public static List getPackageList(ConfigHolder.ConfigEntity configEntity) {
            return configEntity.packageList;
        }

        public static int getMinSpeed(ConfigHolder.ConfigEntity configEntity) {
            return configEntity.minSpeed;
        }

        @Override
        public final String toString() {
            // Only vdrSwitch and the package list appear in the text; minSpeed and the device list
            // are left out.
            return "ConfigEntity{vdrSwitch=" + this.vdrSwitch + ", PACKAGE_LIST=" + this.packageList.toString() + '}';
        }
    }
}
