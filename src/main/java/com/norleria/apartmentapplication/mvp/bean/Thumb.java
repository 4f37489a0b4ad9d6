/*
 * Holds three strings, file, domain and domainfile, through plain accessors, and nothing here
 * combines or checks them. Implementing Serializable lets an instance pass through Java
 * serialization, and since no field is transient, all three are written and restored.
 */
package com.norleria.apartmentapplication.mvp.bean;

import java.io.Serializable;

public class Thumb implements Serializable {

        private String file;
        private String domain;
        private String domainfile;

        public void setFile(String file) {
            this.file = file;
        }

        public String getFile() {
            return file;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getDomain() {
            return domain;
        }

        public void setDomainfile(String domainfile) {
            this.domainfile = domainfile;
        }

        public String getDomainfile() {
            return domainfile;
        }
    }
