/*
 * Models an upload response: a state string plus a list of UploadFile entries returned by
 * getDates. Each entry carries several descriptive fields, and only id, original and url have
 * getters.
 */
package com.milaren.asp.response;

import java.util.List;

public final class FileUploadResult {
    
    private List<UploadFile> dates;
    private String state;


    public final List<UploadFile> getDates() {
        return dates;
    }

    public static final class UploadFile {
        private String id;
        private String original;
        private String paramName;
        private double size;
        private String state;
        private String title;
        private String type;
        private String url;

        public final String getId() {
            return id;
        }

        public final String getOriginal() {
            return original;
        }

        public final String getUrl() {
            return url;
        }
    }
}
