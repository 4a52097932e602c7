/*
 * Static helpers that turn server and user date strings into display text, epoch milliseconds or
 * yes/no checks, plus checks for email and phone input. Each parser builds a fresh
 * SimpleDateFormat per call, and most of them read in UTC. On failure they print the stack trace
 * and fall back to a default result: the raw text, its first ten characters, an empty string, 0,
 * false or null. Relative-age and countdown text come from comparing a parsed instant with the
 * current clock against the fixed millisecond spans declared first. The weekday, today/yesterday
 * and "today" formatters work in the device's default zone.
 */
package com.renvevan.rentcarapplication.model.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateHelper {

    /**
     * A year counted as twelve thirty-day months, 31,104,000,000 ms, so ages and countdowns built
     * on these spans are approximate and not calendar arithmetic. The int product of the first
     * five factors, 31,104,000, fits in int, and the final 1000L widens the result to long.
     */
    private static final long year = 12*30*24*60*60*1000L;
    private static final long month = 30*24*60*60*1000L;
    /**
     * Seven days, 604,800,000 ms, used only by the countdown text in getDueDayFromDay.
     */
    private static final long weekend = 7*24*60*60*1000L;
    private static final long day = 24*60*60*1000L;
    private static final long hour = 60*60*1000L;
    private static final long minute = 60*1000L;
    /**
     * A server time such as "...T08:30:00.123456Z" in the form SimpleDateFormat reads with
     * ".SSSZ": the fraction cut to milliseconds and the trailing "Z" written as the zone name "UTC".
     */
    public static String toParsable(String time) {
        return time.replaceAll("(\\.\\d{3})\\d+", "$1").replace("Z", "UTC");
    }

    /**
     * Case-insensitive full match: a local part of word characters, dots and hyphens, then an at
     * sign, then one or more labels each ending in a dot, then a final label of at least two
     * letters. A domain with no dot after the at sign fails.
     */
    public static boolean isEmailValid(String email) {
        boolean isValid = false;
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
        CharSequence inputStr = email;
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    public static boolean validNumberFormat(CharSequence phoneNumber){

        // Digits only. Because of the star an empty sequence also matches, so "" returns true,
        // while signs, spaces and dashes return false.
        Pattern pattern = Pattern.compile("^[0-9]*$");
        Matcher matcher = pattern.matcher(phoneNumber);

        if(matcher.matches()){
            return true;
        }
        return false;
    }

    /**
     * Only an upper length bound per dialling prefix is checked, so shorter input, including "",
     * passes for every listed prefix except +852, whose leading-digit check rejects it first. An
     * unlisted prefix returns false, and the characters are not checked to be digits.
     */
    public static boolean isValidPhoneNumber(String prefix,String phoneNo){
        if (prefix.equalsIgnoreCase("+886")){
            if (phoneNo.length()<=9){
                return true;
            }
        }else if (prefix.equalsIgnoreCase("+86")){
            if (phoneNo.length()<=11){
                return true;
            }
        }else if (prefix.equalsIgnoreCase("+852")){
            // For +852 the first digit must be 5, 6 or 9 before the length counts; e.g. "51234567"
            // passes and "21234567" fails.
            if (!(phoneNo.startsWith("5")||phoneNo.startsWith("6")||phoneNo.startsWith("9"))){
                return false;
            }
            if (phoneNo.length()<=8){
                return true;
            }
        }else if (prefix.equalsIgnoreCase("+853")){
            if (phoneNo.length()<=8){
                return true;
            }
        }else if (prefix.equalsIgnoreCase("+60")){
            if (phoneNo.length()<=10){
                return true;
            }
        }else if (prefix.equalsIgnoreCase("+66")){
            if (phoneNo.length()<=9){
                return true;
            }
        }
        return false;
    }
    /**
     * Requires the exact length for the prefix: 9 for +886, 11 for +86, 8 for +852 and +853. Only
     * these four prefixes have a branch here, so +60, +66 and any other prefix return false.
     */
    public static boolean isExactlyPhoneNumber(String prefix,String phoneNo){
        if (prefix.equalsIgnoreCase("+886")){
            if (phoneNo.length()==9){
                return true;
            }
        }else if (prefix.equalsIgnoreCase("+86")){
            if (phoneNo.length()==11){
                return true;
            }
        }else if (prefix.equalsIgnoreCase("+852")){
            if (!(phoneNo.startsWith("5")||phoneNo.startsWith("6")||phoneNo.startsWith("9"))){
                return false;
            }
            if (phoneNo.length()==8){
                return true;
            }
        }else if (prefix.equalsIgnoreCase("+853")){
            if (phoneNo.length()==8){
                return true;
            }
        }
        return false;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" as UTC but formats the day in the device's default zone, so a
     * time late in the UTC day can show the next date in a zone ahead of UTC.
     */
    public static String getYMD(String date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return getTimeFormat(date, "yyyy-MM-dd HH:mm:ss", dateFormat);
    }


    /**
     * Same parse pattern and output format as getYMD.
     */
    public static String getYMDWithoutHHMM(String date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return getTimeFormat(date, "yyyy-MM-dd HH:mm:ss", dateFormat);
    }

    /**
     * Parses time with the given pattern in UTC and formats the instant with dateFormat1, whose
     * own zone decides the shown value. Null or empty input gives "". Unparseable input of 11 or
     * more characters returns its first ten, the length of a yyyy-MM-dd prefix, and shorter
     * unparseable input comes back unchanged.
     */
    public static String getTimeFormat(String time, String formatter, DateFormat dateFormat1) {

        if (time == null || time.isEmpty()) {
            return "";
        }
        DateFormat dateFormat = new SimpleDateFormat(formatter);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = dateFormat.parse(time);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
            if (time.length() >= 11) {
                return time.substring(0, 10);
            }
        }
        if (date == null) {
            return time;
        }
        // The Calendar round trip returns the same instant that was parsed; it does not shift the
        // zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return dateFormat1.format(calendar.getTime());
    }

    /**
     * Same fallbacks as the overload above, fixed to the server pattern with a quoted Z. The zone
     * is set to UTC because the quoted Z is matched as text and carries no offset. A string from
     * toParsable ends in "UTC" instead and does not match this pattern.
     */
    public static String getTimeFormat(String time, DateFormat dateFormat1) {

        if (time == null || time.isEmpty()) {
            return "";
        }
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = dateFormat.parse(time);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
            if (time.length() >= 11) {
                return time.substring(0, 10);
            }
        }
        if (date == null) {
            return time;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return dateFormat1.format(calendar.getTime());
    }

    /**
     * Epoch milliseconds of UTC midnight starting a yyyy-MM-dd day. DateFormat.parse ignores
     * trailing text such as a time. Empty or unparseable input gives 0, which callers cannot tell
     * apart from the epoch itself.
     */
    public static long getTimeFormatByDate(String time) {

        if (time == null || time.isEmpty()) {
            return 0;
        }
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = dateFormat.parse(time);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }

    /**
     * Epoch milliseconds of a server timestamp with a quoted Z, read as UTC; 0 on empty or
     * unparseable input.
     */
    public static long getTimeFormat(String time) {

        if (time == null || time.isEmpty()) {
            return 0;
        }
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = dateFormat.parse(time);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }

    /**
     * No zone is set here, so the pattern is read in the device's default zone unless it contains
     * a zone field; 0 on empty or failure.
     */
    public static long getTimeFormat(String time, String format) {

        if (time == null || time.isEmpty()) {
            return 0;
        }
        DateFormat dateFormat = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = dateFormat.parse(time);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return 0;
        } else {
            return date.getTime();
        }
    }

    /**
     * Turns a server timestamp into relative-age text via getTimeFormat(Date). Unparseable input
     * is returned as given, and null or empty input gives "".
     */
    public static String getTimeFormatText(String time) {

        if (time == null || time.isEmpty()) {
            return "";
        }
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = dateFormat.parse(time);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return time;
        }

        return getTimeFormat(date);
    }

    /**
     * Elapsed time is now minus date, checked against the largest span first with strict
     * greater-than and truncated by integer division. Example: 90 minutes is 5,400,000 ms, over
     * hour but not day, so 5,400,000 / 3,600,000 = 1 and the hour text with 1 is returned.
     * Anything up to one minute, or a future date giving a negative difference, falls to the last
     * branch.
     */
    public static String getTimeFormat(Date date) {
        Date date1 = new Date();
        long time = date1.getTime() - date.getTime();

        if (time>year){
            return (time/year)+"年前";
        }
        else if (time>month){
            return (time/month)+"個月前";
        }
        else if (time>day){
            return (time/day)+"天前";
        }
        else if (time>hour){
            return (time/hour)+"個小時前";
        }
        else if (time>minute){
            return (time/minute)+"分鐘前";
        }
        else {
            return "剛剛";
        }
    }

    /**
     * Countdown from now to UTC midnight starting the given yyyy-MM-dd day, measured in the fixed
     * spans. Year, month and week counts get an approximate prefix; day counts do not. Example:
     * exactly 10 days left is 864,000,000 ms, over a week, so 864,000,000 / 604,800,000 gives 1
     * week. One day or less left, or a past day, returns null, and unparseable input is returned
     * unchanged.
     */
    public static String getDueDayFromDay(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return time;
        }

        Date date1 = new Date();

        long time1 = date.getTime() - date1.getTime();
        if (time1 > year) {
            return "約" + time1 / year + "年";
        } else if (time1 > month) {
            return "約" + time1 / month + "個月";
        } else if (time1 > weekend) {
            return "約" + time1 / weekend + "週";
        } else if (time1 > day) {
            return time1 / day  + "天";
        }

        return null;
    }

    /**
     * True while now is no later than 24 hours after UTC midnight of the given day, i.e. through
     * the end of that UTC day whatever the device zone. Empty or unparseable input gives false.
     */
    public static boolean checkDueDate(String time) {
        if (time == null || time.isEmpty()) {
            return false;
        }
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try {
            date = dateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return false;
        }

        Date date1 = new Date();

        if (date.getTime()+day - date1.getTime() >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Parses a slash-separated timestamp with milliseconds in the device's default zone and
     * returns true until that moment has passed. Empty or unparseable input gives false.
     */
    public static boolean checkExpireDate(String expire){
        if (expire == null || expire.isEmpty()) {
            return false;
        }
        DateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
        Date date = null;
        try {
            date = mSimpleDateFormat.parse(expire);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return false;
        }

        long now = new Date().getTime();

        if (date.getTime() - now >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Current time as "yyyy-MM-dd HH:mm:ss" in the device's default zone.
     */
    public static String getTodayDate(){
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String tody = format.format(date);
        return tody;
    }

    public static String getTodayYMD(){
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String tody = format.format(date);
        return tody;
    }

    /**
     * Current time in any caller-supplied pattern, default zone. An invalid pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String getTodayYMD(String format) {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        String tody = dateFormat.format(date);
        return tody;
    }

    /**
     * First day of the current year in the default zone, built by appending a fixed month-day
     * suffix to the four-digit year. The local year hides the span field of the same name inside
     * this method.
     */
    public static String getThisYearFirstDay(){
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String year = format.format(date);

        return year + "-01-01";


    }

    /**
     *
     * @return 当前日期
     */
    public static String getNowDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        return date;
    }

    /**
     * 获取某个日期的昨天
     *
     * @param time
     */
    public static String getYesterday(Date time) {
        // Calendar.add on the day field carries across month and year boundaries, so the first of
        // a month gives the last day of the previous month.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(time);
        calendar.add(Calendar.DATE, -1);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 获取某个日期的明天
     *
     * @param time
     */
    public static String getTomorrow(Date time) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(time);
        calendar.add(Calendar.DATE, 1);
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 判断是否是 昨天、今天、明天
     */
    public static String dayDetail(String date) {
        // Only the part before the first space is compared, as exact yyyy-MM-dd text, against
        // yesterday, today and tomorrow in the default zone. Any other day, or differently
        // formatted text, gives "".
        String[] sourceStrArray = date.split(" ");
        String yestoday = getYesterday(new Date());
        String today = getNowDate();
        String tomorrow = getTomorrow(new Date());
        if (sourceStrArray[0].equals(yestoday)) {
            return "昨天";
        } else if (sourceStrArray[0].equals(today)) {
            return "今天";
        } else if (sourceStrArray[0].equals(tomorrow)) {
            return "明天";
        }
        return "";
    }

    /**
     * 获取时间的星期
     *
     * @param dateTime
     */
    public static String Week(String dateTime) {
        // Maps Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday, to a one-character
        // weekday name.
        String week = "";
        int weekNum = getDayOfWeek(dateTime);
        switch (weekNum) {
            case 1:
                week = "日";
                break;
            case 2:
                week = "一";
                break;
            case 3:
                week = "二";
                break;
            case 4:
                week = "三";
                break;
            case 5:
                week = "四";
                break;
            case 6:
                week = "五";
                break;
            case 7:
                week = "六";
                break;
        }
        return week;

    }

    /**
     * 获取所选时间对应的星期
     *
     * @param dateTime
     */
    public static String getAppointInfoWeek(String dateTime) {
        // Same mapping as Week with the name wrapped in parentheses.
        String week = "";
        int weekNum = getDayOfWeek(dateTime);
        switch (weekNum) {
            case 1:
                week = "(日)";
                break;
            case 2:
                week = "(一)";
                break;
            case 3:
                week = "(二)";
                break;
            case 4:
                week = "(三)";
                break;
            case 5:
                week = "(四)";
                break;
            case 6:
                week = "(五)";
                break;
            case 7:
                week = "（六）";
                break;
        }
        return week;
    }

    /**
     * An empty string gives today's weekday. Otherwise the yyyy-MM-dd text is parsed in the
     * default zone; if parsing fails the calendar stays at the current time, so today's weekday is
     * returned as well.
     */
    public static int getDayOfWeek(String dateStr) {
        Calendar calendar = Calendar.getInstance();//日历对象
        Date date;
        if (dateStr.equals("")) {
            date = new Date(System.currentTimeMillis());
            calendar.setTime(date);
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                date = formatter.parse(dateStr);
            } catch (ParseException e) {
                date = null;
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(new Date(date.getTime()));
            }
        }

        return calendar.get(Calendar.DAY_OF_WEEK);
    }
    /**
     * 根据日期格式化日期
     *
     * @param time 日期
     * @return 返回 yyyy-MM-dd'T'HH:mm:ss.SSS'Z' 格式
     */
    public static String getYMDFromtime(long time) {
        Date date = new Date();
        date.setTime(time);
        // Formatted in UTC, so the literal Z matches the zone of the value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(date);
    }
    /**
     * 根据日期格式化日期
     *
     * @param time 日期
     * @return 返回 yyyy/MM/dd 格式
     */
    public static String getYMDFrom(long time) {
        Date date = new Date();
        date.setTime(time);
        // Formatted in the default zone, unlike getYMDFromtime, which uses UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return sdf.format(date);
    }
    /**
     * 根据日期格式化日期
     *
     * @param time 日期
     * @return 返回 yyyy-MM-dd 格式
     */
    public static String getY_M_DFrom(long time) {
        Date date = new Date();
        date.setTime(time);
        // Default zone as well, so the same milliseconds can give a different day here than in the
        // UTC timestamp from getYMDFromtime.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * 判断date1加上day年后是否比date2小
     *
     * @param day
     * @return date1加上day年后比date2小为true,否则为false
     */
    public static boolean dateCompare(Date date1, Date date2, int day) {
        // The day parameter is added as years. E.g. with 18, true means date2 is strictly later
        // than date1 plus 18 years, and equality gives false.
        Date relDate1 = DateHelper.add(date1, Calendar.YEAR, day);
        return relDate1.getTime() < date2.getTime();
    }

    /**
     * 修改时间
     *
     * @param date  日期
     * @param cal   修改类型
     * @param value 修改值
     */
    public static Date add(Date date, int cal, int value) {
        // A null date gives null. cal is a Calendar field constant such as Calendar.MONTH. add
        // carries into larger fields and clamps the day when a month is shorter, e.g. day 31 plus
        // one month lands on the last day of a 30-day month.
        if (date == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(cal, value);
        return calendar.getTime();
    }

    /**
     * 增加天数
     *
     * @param date  需要修改的日期
     * @param value 要修改的值
     * @return Date
     */
    public static Date addDay(Date date, int value) {
        if (date == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, value);
        return calendar.getTime();
    }

    /**
     * 增加月数
     *
     * @param date  需要修改的日期
     * @param value 要修改的值
     * @return Date
     */
    public static Date addMonth(Date date, int value) {
        // Same as add with Calendar.MONTH, including the clamp of a day past the end of the target
        // month.
        if (date == null) {
            return null;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, value);
        return calendar.getTime();
    }


    /**
     * 获取当前时间
     *
     */
    public static Date getTodayTime() {
        // Returns the current moment; the Calendar step leaves it unchanged.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getTime();
    }

    /**
     * 获取加上某年数后的时间
     *
     */
    public static Date getTodayMinusYear(int year) {
        // Adds year years to now, so a negative argument moves back; e.g. -18 gives this moment
        // eighteen years earlier.
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR,year);
        return calendar.getTime();
    }

}
