/*
 * Shape of a server answer: BaseModel supplies the result code and isFailure, and data wraps
 * scriptList, in which each PermissionInfo gives one script's name and file.
 */
package com.test.rommatch.bean;

import java.util.List;

/** Server answer listing the permission guide scripts to download. */
public class PermissionDownloadDto extends BaseModel {
    /**
     * Stays null until it is set, so check it, and the list inside it, before reading.
     */
    private Data data;

    public Data getData() { return data; }
    public void setData(Data data) { this.data = data; }

    public static class Data {
        private List<PermissionInfo> scriptList;

        public List<PermissionInfo> getScriptList() { return scriptList; }
        public void setScriptList(List<PermissionInfo> scriptList) { this.scriptList = scriptList; }
    }

    public static class PermissionInfo {
        private String scriptName;
        private String scriptFile;

        public String getScriptName() { return scriptName; }
        public void setScriptName(String scriptName) { this.scriptName = scriptName; }
        public String getScriptFile() { return scriptFile; }
        public void setScriptFile(String scriptFile) { this.scriptFile = scriptFile; }
    }
}
