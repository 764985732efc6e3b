/*
 * Parses HLS playlist text into segment lists of several shapes and writes a chosen list back out.
 * parseM3U8String(String) walks the text line by line. The two-argument overload reads
 * "#EXT-X-STREAM-INF" blocks into VideoListRsp time slots. The signed-segment parsers find each
 * "#EXTINF" and "ts/" address with the shared patterns and keep segments by a time window or an
 * event list. They store the raw matched text in findTs, which createRemoteM3U8 writes straight
 * into a new VOD playlist; read parses a playlist file line by line.
 */
package com.hk.garbelix.util;

import android.util.Log;

import com.evlevio.smarthome.viewer.bean.config.EventBean;
import com.hk.garbelix.bean.oss.M3u8Bean;
import com.hk.garbelix.bean.wb.VideoListRsp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResolveM3u8Utils {

    public  static  String  REMOTE_M3U8 ="remote.m3u8";
    public  static  String REMOTE_MP4 = "test.mp4";
    /**
     * Matches one whole segment: the "#EXTINF" line, a newline and a signed "ts/<digits>.ts"
     * address. The smaller patterns below search again inside that match.
     */
    public  static   Pattern  pattern = Pattern.compile("#EXTINF:[0-9.]*,\\nts/[0-9]*.ts\\?security-token=[a-zA-Z0-9%]*&Expires=[0-9]*&OSSAccessKeyId=STS.[a-zA-Z0-9]*&Signature=[a-zA-Z0-9%]*");
    public  static   Pattern  patternduring =  Pattern.compile(":[0-9.]*,\\n");
    public  static   Pattern  patternstart =  Pattern.compile("\\nts/[0-9]*.ts?");
    public  static  Pattern   patternTime = Pattern.compile("#EXTINF:[0-9.]*,\\n");
    public  static  Pattern  patternURL = Pattern.compile("ts/[0-9]*.ts\\?security-token=[a-zA-Z0-9%]*&Expires=[0-9]*&OSSAccessKeyId=STS.[a-zA-Z0-9]*&Signature=[a-zA-Z0-9%]*");


    /**
     * One block is the stream tag, a "<digits>.m3u8" line and any number of
     * "#EXT-X-HK-INFO:<number>" lines.
     */
    public  static  Pattern  s3_pattern = Pattern.compile("#EXT-X-STREAM-INF\\n[0-9.]*.m3u8\\n(#EXT-X-HK-INFO:[0-9]*.[0-9]*\\n)*");
    public  static  Pattern  s3_pattern_m3u8 = Pattern.compile("[0-9.]*.m3u8");
    public  static  Pattern  s3_pattern_durtion  = Pattern.compile("#EXT-X-HK-INFO:[0-9]*.[0-9]*\\n");


    /***
     * 格式：
     *      #EXT-X-STREAM-INF
     *      filename0.m3u8
     *      #EXT-X-HK-INFO:durtion
     */
    /**
     * SmartCall: the segments of a playlist, each "#EXTINF:<seconds>," followed by its address; a segment's start is the
     * number its file is named with (unix seconds), else the end of the segment before.
     */
    public static ArrayList<com.talririo.smartcall.oss.CloudVideo> parseM3U8String(String content) {
        ArrayList<com.talririo.smartcall.oss.CloudVideo> list = new ArrayList<>();
        // A null content gives an empty list; \r?\n accepts both line-ending styles.
        String[] lines = content == null ? new String[0] : content.split("\\r?\\n");
        long next = 0;
        for (int i = 0; i < lines.length; i++) {
            // An "#EXTINF" on the last line has no address after it and is dropped.
            if (!lines[i].startsWith("#EXTINF:") || i + 1 >= lines.length) continue;
            String d = lines[i].substring(8).replace(",", "").trim();
            // The duration is rounded to whole seconds, e.g. "#EXTINF:4.6," gives 5; an empty
            // value gives 0.
            int duration = d.isEmpty() ? 0 : (int) Math.round(Double.parseDouble(d));
            // The pre-increment consumes the address line so the loop does not examine it again.
            String url = lines[++i].trim();
            Matcher m = Pattern.compile("(\\d{9,})\\.ts").matcher(url);
            // The name needs at least nine digits before ".ts". E.g. "123456789.ts" with duration
            // 5 gives begin 123456789 and a fallback of 123456794 for the next segment.
            long begin = m.find() ? Long.parseLong(m.group(1)) : next;
            list.add(new com.talririo.smartcall.oss.CloudVideo(begin, duration, url));
            next = begin + duration;
        }
        return list;
    }

    public static VideoListRsp parseM3U8String(String  string ,String preStr) {

        VideoListRsp  videoListRsp = new VideoListRsp();
        VideoListRsp.VideoListDataRsp  videoListDataRsp = new VideoListRsp.VideoListDataRsp();
        List<VideoListRsp.VideoDataListRsp>  videoDataListRspList = new ArrayList<VideoListRsp.VideoDataListRsp>();
        videoListRsp.setData(videoListDataRsp);
        videoListDataRsp.setList(videoDataListRspList);
        // Each block yields one entry, even when no file name is found in it.
        Matcher matcher = s3_pattern.matcher(string);
        while (matcher.find()) {
            VideoListRsp.VideoDataListRsp  videoDataListRsp = new VideoListRsp.VideoDataListRsp();
            String findTs = matcher.group();
            Matcher  tsMatch = s3_pattern_m3u8.matcher(findTs);
            if(tsMatch.find()){
               String  filePath  = tsMatch.group();
               String[]  strFile = filePath.split("\\.");
               if(null !=strFile  && strFile.length !=0){
                   List<String>  videoTimeSoltList = new ArrayList<>();
                   // The start is the file name before its first dot, e.g. "1000.m3u8" gives 1000.
                   BigDecimal  startTime = new  BigDecimal(strFile[0]);
                   BigDecimal  duration = startTime;
                   Matcher matcherDurtion = s3_pattern_durtion.matcher(findTs);
                   while (matcherDurtion.find()) {
                       String durtion = matcherDurtion.group();
                       durtion = durtion.replace("\n","");
                       String[] strings = durtion.split(":");
                       BigDecimal b1 = new  BigDecimal(strings[1]);
                       // Each HK-INFO value is scaled by 1000 and added to the start, so
                       // "1000.m3u8" with the value 2.5 gives the slot "1000-3500".
                       duration = duration.add(b1.multiply(new BigDecimal(1000)));
                   }
                     // setScale(0) has no rounding mode, so a total with a nonzero fraction throws
                     // ArithmeticException; each value times 1000 must come out whole.
                     videoTimeSoltList.add(startTime +"-" + duration.setScale(0));
                     videoDataListRsp.setTimeSlot(videoTimeSoltList);
               }
                videoDataListRsp.setVideoM3u8(preStr + filePath);
            }
            videoDataListRspList.add(videoDataListRsp);
        }
        return   videoListRsp ;
    }

    /***
     * @param content
     * @param filerStarTime
     * @param filerEndTime
     * @param urlPrefix
     * @return
     */
    public static ArrayList<M3u8Bean>  parseM3U8String(String content, long filerStarTime, long filerEndTime,String urlPrefix) {
        Log.e("info","=====================find result "+content);
        ArrayList<M3u8Bean> bean = new ArrayList<>();
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            M3u8Bean result = new M3u8Bean();
            String findTs = matcher.group();
            result.findTs = findTs;//存放每段信息,包括持续时间
            Log.e("info","=====================find "+findTs);
            Matcher matchertime =  patternduring.matcher(findTs);
            if(matchertime.find()) {
                String duration = matchertime.group();////持续时间
                // ":4.0,\n" becomes "4.0" followed by spaces and a newline; Double.parseDouble
                // ignores that whitespace and gives 4.0.
                duration = duration.replace(":", "").replace(",", "    ");
                result.duration  = Double.parseDouble(duration);
            }
            Matcher matchertimetwo = patternTime.matcher(findTs);//单段时间
            if(matchertimetwo.find()) {
                String time = matchertimetwo.group();////持续时间
                // extinfTime keeps the whole "#EXTINF:<seconds>," text with its newline.
                result.extinfTime = time ;
            }
            Matcher matcherUrl = patternURL.matcher(findTs);//单段独特的url
            if(matcherUrl.find()) {
                String url = matcherUrl.group();
                url = url.replace("\n", "");
                // url carries the prefix, while filePath keeps the bare signed address.
                result.url = urlPrefix + url ;
                result.filePath = matcherUrl.group().replace("\n", "");
            }
            Matcher matcherStar =  patternstart.matcher(findTs);
            if(matcherStar.find()) {
                String start = matcherStar.group();
                // "\nts/123.ts" is stripped down to "123", which becomes the segment's begin.
                start = start.replace("\n", "").replace(".ts", "").replace("ts/", "");
                result.begin  = Long.parseLong(start);
            }

            // Both bounds are inclusive, and only the segment's start is compared.
            if(result.begin>=filerStarTime&&result.begin<=filerEndTime){
                bean.add(result);
            }

        }
        return bean;
    }

    /**
     * Parses segments the same way as the window overload above; only the rule for keeping a
     * segment differs.
     */
    public static ArrayList<M3u8Bean>  parseM3U8String2(String content, long filerStarTime, long filerEndTime,String urlPrefix) {
        Log.e("info","=====================find result "+content);
        ArrayList<M3u8Bean> bean = new ArrayList<>();
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            M3u8Bean result = new M3u8Bean();
            String findTs = matcher.group();
            result.findTs = findTs;//存放每段信息,包括持续时间
            Log.e("info","=====================find "+findTs);
            Matcher matchertime =  patternduring.matcher(findTs);
            if(matchertime.find()) {
                String duration = matchertime.group();////持续时间
                duration = duration.replace(":", "").replace(",", "    ");
                result.duration  = Double.parseDouble(duration);
            }
            Matcher matchertimetwo = patternTime.matcher(findTs);//单段时间
            if(matchertimetwo.find()) {
                String time = matchertimetwo.group();////持续时间
                result.extinfTime = time ;
            }
            Matcher matcherUrl = patternURL.matcher(findTs);//单段独特的url
            if(matcherUrl.find()) {
                String url = matcherUrl.group();
                url = url.replace("\n", "");
                result.url = urlPrefix + url ;
                result.filePath = matcherUrl.group().replace("\n", "");
            }
            Matcher matcherStar =  patternstart.matcher(findTs);
            if(matcherStar.find()) {
                String start = matcherStar.group();
                start = start.replace("\n", "").replace(".ts", "").replace("ts/", "");
                result.begin  = Long.parseLong(start);
            }

            if(result.begin>=filerStarTime&&result.begin<=filerEndTime){
                bean.add(result);
            }else {
                // 起点早于筛选开始、但播放区间覆盖筛选开始的片段也保留
                if(result.begin<filerStarTime){
                    // The ×1000 scales the duration in seconds to begin's units. E.g. begin 1000
                    // with duration 4 ends at 5000, so it is kept for a window starting at 3000.
                    if(result.begin+result.duration*1000>=filerStarTime){
                        bean.add(result);
                    }
                }
            }

        }
        return bean;
    }

    public static ArrayList<M3u8Bean>  parseM3U8String(String content, List<EventBean> eventList,String urlPrefix) {
        ArrayList<M3u8Bean> bean = new ArrayList<>();
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            M3u8Bean result = new M3u8Bean();
            String findTs = matcher.group();
            result.findTs = findTs;//存放每段信息,包括持续时间
            Matcher matchertime =  patternduring.matcher(findTs);
            if(matchertime.find()) {
                String duration = matchertime.group();////持续时间
                duration = duration.replace(":", "").replace(",", "    ");
                result.duration  = Double.parseDouble(duration);
            }
            Matcher matcherUrl = patternURL.matcher(findTs);//单段独特的url
            if(matcherUrl.find()) {
                String url = matcherUrl.group();
                url = url.replace("\n", "");
                result.url = urlPrefix + url ;
                result.filePath = matcherUrl.group().replace("\n", "");
            }
            Matcher matcherStar =  patternstart.matcher(findTs);
            if(matcherStar.find()) {
                String start = matcherStar.group();
                start = start.replace("\n", "").replace(".ts", "").replace("ts/", "");
                result.begin  = Long.parseLong(start);
            }
            for (EventBean event :
                    eventList) {
                // Event times are converted by DateUtil.getCurrent with DATE_FOMAT and compared
                // with begin.
                long eventStart = DateUtil.getCurrent(event.getCreateTime(),DateUtil.DATE_FOMAT);
                long eventEnd = DateUtil.getCurrent(event.getEndTime(),DateUtil.DATE_FOMAT);
                // A segment is added once for each event whose range holds its begin, so
                // overlapping events add it more than once, and a segment that matches no event is
                // left out.
                if(result.begin>=eventStart&&result.begin<=eventEnd){
                    bean.add(result);
                }
            }

        }
        return bean;
    }

    public static void createRemoteM3U8(ArrayList<M3u8Bean> data,String tempTime) throws IOException {
        // tempTime is the output file path; append false overwrites any earlier playlist.
        BufferedWriter bw = new BufferedWriter(new FileWriter(tempTime, false));
        bw.write("#EXTM3U\n");
        bw.write("#EXT-X-VERSION:3\n");
        bw.write("#EXT-X-PLAYLIST-TYPE:VOD\n");
        bw.write("#EXT-X-MEDIA-SEQUENCE:0\n");
        // The target duration is fixed at 15 s whatever the segment lengths.
        bw.write("#EXT-X-TARGETDURATION:15\n");
        bw.write("#EXT-X-DISCONTINUITY\n");
        for (M3u8Bean result : data) {
            // findTs already holds the "#EXTINF" line, its newline and the address, so newLine
            // ends the address line.
            bw.write(result.findTs);
            bw.newLine();
        }
        bw.flush();
        bw.close();
    }

    public static ArrayList<M3u8Bean> read(File m3u8) throws IOException {
        ArrayList<M3u8Bean> resp = new ArrayList<>();
        m3u8.canRead();
        FileReader fr = new FileReader(m3u8);
        BufferedReader br = new BufferedReader(fr);
        String line = null;
        // At most one pending "#EXTINF" is held here. An address line pairs with it, and a second
        // "#EXTINF" before any address replaces the first.
        List<M3u8Bean> tempList = new ArrayList<>();
        try {
        while ((line = br.readLine()) != null) {
            if (line.contains("#EXTINF")) {
                String[] raw = line.split(":");
                String duration = raw[1];
                // "#EXTINF:4.5," split on ":" gives "4.5,". Dropping the last character and
                // casting truncates this to 4, unlike the rounding in parseM3U8String(String).
                duration = duration.substring(0,duration.length()-1);
                M3u8Bean m3u8Bean = new M3u8Bean();
                m3u8Bean.duration = (int)Double.parseDouble(duration);
                tempList.clear();
                tempList.add(m3u8Bean);
            } else if (line.contains(".ts?security")) {
                // An address line with no pending "#EXTINF" is skipped.
                if (tempList.isEmpty()) {
                    continue;
                }
                M3u8Bean last = tempList.remove(0);
                // begin is everything before ".ts?", so the line must start with the number
                // itself, e.g. "123.ts?security..." gives 123; any prefix makes parseLong throw.
                last.begin = Long.parseLong(line.substring(0,line.indexOf(".ts?")));
                last.url = line;
                resp.add(last);
            }
        }
        } finally {
            // Both readers are closed even when parsing throws, and the exception still reaches
            // the caller.
            Utils.closeIO(fr);
            Utils.closeIO(br);
        }
        return resp;
    }
}
