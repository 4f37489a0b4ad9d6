package com.norleria.apartmentapplication.mvp.bean;

/**
 * One metro line of the area drop-down (AreaLineWindowAdapter); its stations are MetroStation
 * rows (AreaLineChooseWindowAdapter).
 */
public class AreaLineBean {
    private String metroLinesName;
    private boolean ischeck;

    public String getMetroLinesName() {
        return metroLinesName;
    }

    public void setMetroLinesName(String metroLinesName) {
        this.metroLinesName = metroLinesName;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    /**
     * One station of a metro line, checked when picked.
     */
    public static class MetroStation {
        private String stations;
        private boolean check;

        public String getStations() {
            return stations;
        }

        public void setStations(String stations) {
            this.stations = stations;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
