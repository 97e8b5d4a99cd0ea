package unnamed;

import android.graphics.Color;

import cat.joanpujol.eltemps.android.base.Drawables;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWeather;
import cat.joanpujol.eltemps.android.uk.service.bean.MOTownWindDirection;

import java.util.Calendar;

/**
 * One line of a town prediction: a time step, the day or night values of a day, or an observation.
 * Every value may be null when the server sent none.
 */
public class Observation
{
    /**
     * The day of the line, time of day cleared.
     */
    private Calendar date;
    /**
     * "HHMM" for a time step, "day" or "night" for the day and night values.
     */
    private String period;

    private Double temperature;
    private Double feelsLikeTemperature;
    private Double humidity;
    private Double pressure;
    private Double visibility;
    private Double precipitationProbability;
    /** mph */
    private Double windSpeed;
    /** mph */
    private Double windGust;
    private Integer uvIndex;
    private MOTownWeather weather;
    private MOTownWindDirection windDirection;

    /**
     * The day of this line, with no time of day.
     */
    public final Calendar getDay()
    {
        return date;
    }

    public final void setDate(Calendar date)
    {
        this.date = date;
    }

    /**
     * The moment of this line: the day at the period's time for a time step ("0930" gives 09:30),
     * the day itself for day and night values.
     */
    public final Calendar getDate()
    {
        if (date == null || !isTimeStep())
        {
            return date;
        }
        Calendar timestamp = (Calendar) date.clone();
        timestamp.set(Calendar.HOUR_OF_DAY, Integer.parseInt(period.substring(0, 2)));
        timestamp.set(Calendar.MINUTE, Integer.parseInt(period.substring(2, 4)));
        return timestamp;
    }

    public final String getPeriod()
    {
        return period;
    }

    public final void setPeriod(String period)
    {
        this.period = period;
    }

    /**
     * "09:30" for a time step, otherwise the period itself ("day" or "night").
     */
    public final String getTimeLabel()
    {
        if (isTimeStep())
        {
            return period.substring(0, 2) + ":" + period.substring(2, 4);
        }
        return period;
    }

    private boolean isTimeStep()
    {
        return period != null && period.length() == 4 && StringUtils.isNumeric(period);
    }

    public final Double getTemperature()
    {
        return temperature;
    }

    public final void setTemperature(Double temperature)
    {
        this.temperature = temperature;
    }

    public final Double getFeelsLikeTemperature()
    {
        return feelsLikeTemperature;
    }

    public final void setFeelsLikeTemperature(Double feelsLikeTemperature)
    {
        this.feelsLikeTemperature = feelsLikeTemperature;
    }

    /** Relative humidity in % */
    public final Double getHumidity()
    {
        return humidity;
    }

    public final void setHumidity(Double humidity)
    {
        this.humidity = humidity;
    }

    /** hPa */
    public final Double getPressure()
    {
        return pressure;
    }

    public final void setPressure(Double pressure)
    {
        this.pressure = pressure;
    }

    /** Metres */
    public final Double getVisibility()
    {
        return visibility;
    }

    public final void setVisibility(Double visibility)
    {
        this.visibility = visibility;
    }

    /** % */
    public final Double getPrecipitationProbability()
    {
        return precipitationProbability;
    }

    public final void setPrecipitationProbability(Double precipitationProbability)
    {
        this.precipitationProbability = precipitationProbability;
    }

    public final Double getWindSpeed()
    {
        return windSpeed;
    }

    public final void setWindSpeed(Double windSpeed)
    {
        this.windSpeed = windSpeed;
    }

    public final Double getWindGust()
    {
        return windGust;
    }

    public final void setWindGust(Double windGust)
    {
        this.windGust = windGust;
    }

    public final Integer getUvIndex()
    {
        return uvIndex;
    }

    public final void setUvIndex(Integer uvIndex)
    {
        this.uvIndex = uvIndex;
    }

    public final MOTownWeather getWeather()
    {
        return weather;
    }

    public final void setWeather(MOTownWeather weather)
    {
        this.weather = weather;
    }

    public final MOTownWindDirection getWindDirection()
    {
        return windDirection;
    }

    public final void setWindDirection(MOTownWindDirection windDirection)
    {
        this.windDirection = windDirection;
    }

    /**
     * The UV icon; the level is told by the text colour (getUvTextColor).
     */
    public static int getUvIconResource(Integer uvIndex)
    {
        return Drawables.uv;
    }

    /**
     * Colour of the UV index text by band: 1-2 low (green), 3-5 moderate (yellow), 6-7 high
     * (orange), 8-10 very high (red), 11 and more extreme (violet). Null for no index.
     */
    public static Integer getUvTextColor(Integer uvIndex)
    {
        if (uvIndex == null)
        {
            return null;
        }
        if (uvIndex <= 2)
        {
            return Color.rgb(0x4e, 0xb4, 0x00);
        }
        else if (uvIndex <= 5)
        {
            return Color.rgb(0xf8, 0xd8, 0x00);
        }
        else if (uvIndex <= 7)
        {
            return Color.rgb(0xf8, 0x87, 0x00);
        }
        else if (uvIndex <= 10)
        {
            return Color.rgb(0xd8, 0x00, 0x1d);
        }
        return Color.rgb(0x99, 0x8c, 0xff);
    }

    @Override
    public String toString()
    {
        return "Observation [date=" + (date != null ? DateUtils2.formatIsoDate(date) : null) + ", period=" + period
            + ", weather=" + weather + ", temperature=" + temperature + ", feelsLikeTemperature=" + feelsLikeTemperature
            + ", windSpeed=" + windSpeed + ", windGust=" + windGust + ", windDirection=" + windDirection
            + ", pressure=" + pressure + ", humidity=" + humidity + ", visibility=" + visibility
            + ", precipitationProbability=" + precipitationProbability + ", uvIndex=" + uvIndex + "]";
    }
}
