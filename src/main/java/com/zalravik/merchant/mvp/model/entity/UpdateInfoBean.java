/*
 * Wraps the update-check answer in one nested lastEdition object. Both classes are Serializable,
 * so the whole answer serializes as one object, which works only because LastEditionBean is
 * Serializable too. lastEdition stays null until it is set, so readers of the answer must allow
 * for a missing edition.
 */
package com.zalravik.merchant.mvp.model.entity;

import java.io.Serializable;

/**
 * Answer of the update check: the latest edition of the app or mini program.
 */
public class UpdateInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private LastEditionBean lastEdition;

    public LastEditionBean getLastEdition() {
        return lastEdition;
    }

    public void setLastEdition(LastEditionBean lastEdition) {
        this.lastEdition = lastEdition;
    }

    /**
     * The latest edition: version number, download URL, description, and whether the update is forced.
     */
    public static class LastEditionBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Version number kept as text, so comparing it with the installed version is left to the
         * caller.
         */
        private String number;
        private String download;
        private String description;
        /**
         * Forced-update flag, read through isBCompel and written through setBCompel, and false
         * whenever it is not set.
         */
        private boolean bCompel;

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isBCompel() {
            return bCompel;
        }

        public void setBCompel(boolean bCompel) {
            this.bCompel = bCompel;
        }
    }
}
