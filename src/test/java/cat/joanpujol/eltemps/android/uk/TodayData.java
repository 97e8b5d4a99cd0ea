/*
 * copy walks the data folder with Files.walk, recreating each directory and overwriting each file
 * under the target. It then rewrites the XML files of two fixed subfolders in place. moveDays
 * shifts every dated attribute by copy's day count through move, which parses each match, adds the
 * days with Calendar and writes the result back in the same format. moveObservations collects each
 * file's time steps across all its Day elements and shifts them by one millisecond offset. It
 * rebuilds the Day grouping, because a shift by hours can carry steps over midnight. parse turns
 * the checked ParseException into an IllegalArgumentException.
 */
package cat.joanpujol.eltemps.android.uk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * A copy of a data folder of the data stand-in whose town forecasts (and, if asked, observations)
 * are moved by whole days so that the forecasts start today, and whose observations are moved by
 * whole hours so that the latest is of this hour: the data of stubs/data is from January 2014, and
 * the app shows the forecast for now and observations of the last hours.
 */
public final class TodayData {

    private TodayData() {
    }

    public static File copy(File data, File to, boolean withObservations) throws IOException {
        Path from = data.toPath();
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk visits a directory before its contents, so createDirectories runs before
            // any file is copied into it. The root itself relativizes to an empty path and
            // resolves to the target folder.
            for (Path file : (Iterable<Path>) files::iterator) {
                Path target = to.toPath().resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // from the first day of the forecasts of stubs/data
        int days = (int) ChronoUnit.DAYS.between(LocalDate.of(2014, 1, 15), LocalDate.now());
        // A folder that does not exist makes listFiles return null, and the move is then skipped
        // without error.
        moveDays(new File(to, "public/data/TownCache/Forecast"), days);
        if (withObservations) {
            moveObservations(new File(to, "public/data/ObsCache/Observation"));
        }
        return to;
    }

    private static void moveDays(File dir, int days) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // Two attribute forms are moved: date="yy-MM-dd" with a two-digit year, and the start
            // of dataDate="yyyy-MM-dd, matched without its closing quote so that any time after
            // the date is kept. For example, date="14-01-15" with 5 days becomes date="14-01-20".
            xml = move(xml, Pattern.compile("date=\"(\\d\\d-\\d\\d-\\d\\d)\""), "yy-MM-dd", days);
            xml = move(xml, Pattern.compile("dataDate=\"(\\d{4}-\\d\\d-\\d\\d)"), "yyyy-MM-dd", days);
            Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Moves each site's time steps by whole hours so that the latest is of this hour, grouped by day again */
    private static void moveObservations(File dir) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // DOTALL lets a Day span lines, and the lazy group stops each match at its own closing
        // tags. The trailing whitespace is consumed too, and the rebuilt block writes its own.
        Pattern day = Pattern.compile("<Day date=\"(\\d\\d-\\d\\d-\\d\\d)\">\\s*<TimeSteps>(.*?)</TimeSteps>\\s*</Day>\\s*", Pattern.DOTALL);
        Pattern step = Pattern.compile("<TimeStep time=\"(\\d\\d:\\d\\d)\">.*?</TimeStep>", Pattern.DOTALL);
        for (File file : files) {
            String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            List<Date> times = new ArrayList<Date>();
            List<String> steps = new ArrayList<String>();
            Matcher days = day.matcher(xml);
            // first is where the first Day starts and end is where the last one ends; the whole
            // span between them is replaced by the rebuilt Days.
            int first = -1;
            int end = 0;
            while (days.find()) {
                first = first < 0 ? days.start() : first;
                end = days.end();
                Matcher inDay = step.matcher(days.group(2));
                while (inDay.find()) {
                    times.add(parse("yy-MM-dd HH:mm", days.group(1) + " " + inDay.group(1)));
                    steps.add(inDay.group());
                }
            }
            // A file with no time steps is left as it was.
            if (times.isEmpty()) {
                continue;
            }
            Calendar hour = Calendar.getInstance();
            hour.set(Calendar.MINUTE, 0);
            hour.set(Calendar.SECOND, 0);
            hour.set(Calendar.MILLISECOND, 0);
            // The current hour in the default zone, truncated to the minute 0, minus the last step
            // in document order, which is taken as the latest. Example: last step 23:00, current
            // hour 10:00 some days later; every step moves by those days plus 11 hours, so a 22:00
            // step lands at 09:00.
            long shift = hour.getTimeInMillis() - times.get(times.size() - 1).getTime();
            StringBuilder moved = new StringBuilder();
            String current = null;
            for (int i = 0; i < times.size(); i++) {
                Date time = new Date(times.get(i).getTime() + shift);
                String date = new SimpleDateFormat("yy-MM-dd", Locale.UK).format(time);
                // A new Day opens whenever a shifted step's date differs from the previous step's
                // date. The previous Day is closed first, except before the very first step.
                if (!date.equals(current)) {
                    moved.append(current == null ? "" : "</TimeSteps>\n      </Day>\n      ").append("<Day date=\"").append(date).append("\">\n        <TimeSteps>\n          ");
                    current = date;
                }
                // Only the time attribute is rewritten; the rest of the step is copied as it was.
                moved.append(steps.get(i).replaceFirst("time=\"\\d\\d:\\d\\d\"", "time=\"" + new SimpleDateFormat("HH:mm", Locale.UK).format(time) + "\"")).append("\n          ");
            }
            moved.append("</TimeSteps>\n      </Day>\n    ");
            xml = xml.substring(0, first) + moved + xml.substring(end);
            Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Calendar.add carries over month and year ends, so 14-01-30 plus 5 days gives 14-02-04.
     * quoteReplacement keeps any $ or \ in the rebuilt text literal. The replace acts only on the
     * matched text, not on the whole document.
     */
    private static String move(String xml, Pattern pattern, String format, int days) {
        Matcher matcher = pattern.matcher(xml);
        StringBuffer moved = new StringBuffer();
        while (matcher.find()) {
            Calendar day = Calendar.getInstance();
            day.setTime(parse(format, matcher.group(1)));
            day.add(Calendar.DAY_OF_MONTH, days);
            String text = matcher.group().replace(matcher.group(1), new SimpleDateFormat(format, Locale.UK).format(day.getTime()));
            matcher.appendReplacement(moved, Matcher.quoteReplacement(text));
        }
        matcher.appendTail(moved);
        return moved.toString();
    }

    /**
     * Uses the default zone and Locale.UK. A SimpleDateFormat is lenient by default, so
     * out-of-range fields roll over instead of failing.
     */
    private static Date parse(String format, String text) {
        try {
            return new SimpleDateFormat(format, Locale.UK).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
    }
}
