/*
 * Turns a duration in seconds into a short label: timeConversionDay gives the whole days with the
 * suffix "天", and timeConversionHour gives the leftover hours within the current day with the
 * suffix "时". Each method first sorts the input into a day-or-more, an hour-or-more or an
 * under-an-hour range, and then pads the single chosen number to at least two digits.
 */
package uni.UNI8AB9E0E.kit;

public class LongToTime {
    /**
     * Long转日期
     */
    public static String timeConversionDay(long times){
        // The remainder after whole days decides below whether there is a partial day to split
        // into hours.
        long days = times % 86400;
        long hours = times%3600;

        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        // Only a count of 86400 or more sets day; every smaller input, including a negative one,
        // leaves day at 0 and gives "00天".
        if (times >= 86400){

            // Integer division drops the partial day, so 90000 seconds gives day 1.
            day = times/86400;

            if (days != 0){
                // The same value as the remainder in days, so 90000 gives 90000 - 86400 = 3600.
                long hours1 = times - 24*60*60*day;

                if (hours1>=3600&&hours1<86400){

                    // Hours within the leftover part of the day, so 3600 gives 1.
                    hour = hours1/3600;

                    if (hours != 0&&hours >= 60){

                        minute = hours/60;
                        second = hours%60;
                        long flag=0;
                        if (second < 0) {
                            flag = -1;
                        } else if (second == 0) {
                            flag = 0;
                        } else {
                            flag = 1;
                        }
                    }
                }else if (hours1<3600){

                    minute = hours1/60;
                    second = hours1%60;
                    long flag=0;
                    if (second < 0) {
                        flag = -1;
                    } else if (second == 0) {
                        flag = 0;
                    } else {
                        flag = 1;
                    }
                }
            }
        }else if (times >= 3600 && times < 86400){

                hour = times/3600;

                if (hours != 0&&hours >= 60){

                    minute = hours/60;
                    second = hours%60;
                    long flag=0;
                    if (second < 0) {
                        flag = -1;
                    } else if (second == 0) {
                        flag = 0;
                    } else {
                        flag = 1;
                    }
                }
        }else if (times < 3600){

            minute = times/60;
            second = times%60;
            long flag=0;
            if (second < 0) {
                flag = -1;
            } else if (second == 0) {
                flag = 0;
            } else {
                flag = 1;
            }

        }


        // Values below 10 get a leading zero ("01"), and larger values are printed as they are, so
        // 123 days gives "123天".
        String hourString = day<10 ?  "0"+day : day+"";

        String dayString = hourString + "天";

        return dayString;
    }

    /**
     * long转时间
     */
    public static String timeConversionHour(long times){
        // With a zero remainder (an exact count of days), the branch below skips the hour split
        // and hour stays 0.
        long days = times % 86400;
        long hours = times%3600;

        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        if (times >= 86400){

            day = times/86400;

            if (days != 0){
                // Subtracts the whole days, so only the hours inside the last partial day are
                // counted: 93600 gives 93600 - 86400 = 7200.
                long hours1 = times - 24*60*60*day;

                if (hours1>=3600&&hours1<86400){

                    // 7200 / 3600 = 2, so 93600 seconds gives "02时" and not the 26 total hours.
                    hour = hours1/3600;

                    if (hours != 0&&hours >= 60){

                        minute = hours/60;
                        second = hours%60;
                        long flag=0;
                        if (second < 0) {
                            flag = -1;
                        } else if (second == 0) {
                            flag = 0;
                        } else {
                            flag = 1;
                        }
                    }
                }else if (hours1<3600){

                    minute = hours1/60;
                    second = hours1%60;
                    long flag=0;
                    if (second < 0) {
                        flag = -1;
                    } else if (second == 0) {
                        flag = 0;
                    } else {
                        flag = 1;
                    }
                }
            }
        }else if (times >= 3600 && times < 86400){

            // Under a day, hour is the total hour count, so 7200 gives 2.
            hour = times/3600;

            if (hours != 0&&hours >= 60){

                minute = hours/60;
                second = hours%60;
                long flag=0;
                if (second < 0) {
                    flag = -1;
                } else if (second == 0) {
                    flag = 0;
                } else {
                    flag = 1;
                }
            }
        }else if (times < 3600){

            // Under an hour, hour keeps its starting value 0, and the result is "00时".
            minute = times/60;
            second = times%60;
            long flag=0;
            if (second < 0) {
                flag = -1;
            } else if (second == 0) {
                flag = 0;
            } else {
                flag = 1;
            }

        }


        // Hour is always below 24 here, so the label is always two digits.
        String hourString = hour<10 ?  "0"+hour : hour+"";

        String daysString = hourString + "时";

        return daysString;
    }

}
