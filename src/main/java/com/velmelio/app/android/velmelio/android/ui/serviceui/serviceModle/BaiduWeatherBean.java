/*
 * Holds an error code, a status string and a list of results, each with a list of weather entries
 * giving a day picture URL and a temperature text. To reach one temperature you follow
 * getResults(), then getWeather_data(), then getTemperature(), and any level may be null or empty.
 */
package com.velmelio.app.android.velmelio.android.ui.serviceui.serviceModle;

import java.io.Serializable;
import java.util.List;

public class BaiduWeatherBean implements Serializable {
    private int error;
    private String status;
    private List<ResultsBean> results;

    public int getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public static class ResultsBean implements Serializable {
        /**
         * The getter's name keeps the field's underscore spelling.
         */
        private List<WeatherDataBean> weather_data;

        public List<WeatherDataBean> getWeather_data() {
            return weather_data;
        }

        public static class WeatherDataBean implements Serializable {
            private String dayPictureUrl;
            private String temperature;

            public String getDayPictureUrl() {
                return dayPictureUrl;
            }

            public String getTemperature() {
                return temperature;
            }
        }
    }
}
