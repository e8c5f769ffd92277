/*
 * Reads the app's SQLite content tables (chapters, topics, subtopics, media files, subjects) and
 * turns their rows into model objects for the screens. Each query method builds its SQL by pasting
 * the given IDs straight into the text, runs it with rawQuery on the shared db field, walks the
 * cursor from first row to last, copies named columns into a new model per row, and closes the
 * cursor. The topic methods call getFileAdress for each topic or subtopic to collect its
 * normalised media paths, and getAllTopics passes those paths to checkFile to learn whether they
 * exist on the device. getAllChapterTopicData, getAllOfflineChapterTopicData and getAllSubject
 * also close db itself after their query.
 */
package com.selmeria.livetextbooksgujstd10.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.selmeria.livetextbooksgujstd10.models.ChapterModel;
import com.selmeria.livetextbooksgujstd10.models.ChapterTopicData;
import com.selmeria.livetextbooksgujstd10.models.GetChapterListRes;
import com.selmeria.livetextbooksgujstd10.models.GetTopicListRes;
import com.selmeria.livetextbooksgujstd10.models.GetViewedVideosRes;
import com.selmeria.livetextbooksgujstd10.models.SubjectModel;
import com.selmeria.livetextbooksgujstd10.models.TopicSubTopicModel;
import com.selmeria.livetextbooksgujstd10.models.TopicsDetails;
import com.selmeria.livetextbooksgujstd10.utils.AppConstant;
import com.selmeria.livetextbooksgujstd10.utils.FileUtil;
import com.selmeria.livetextbooksgujstd10.utils.PrefHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DBQuery {

    /**
     * Shared by every query method, which all call rawQuery on it directly, so it must refer to an
     * open database before any query runs.
     */
    private SQLiteDatabase db;

    public DBQuery(Context context) {
    }


    public void close() {

    }

    /**
     * Returns this so setup and a query can be chained, e.g. new
     * DBQuery(ctx).open().getAllSubject(bms, 0).
     */
    public DBQuery createDatabase() throws SQLException {
        return this;
    }

    public DBQuery open() throws SQLException {
        return this;
    }


    /**
     * Returns the active chapters of one subject-standard mapping that have at least one media
     * file, ordered by chapter number, each with its media file count and subject ID. The left
     * outer join keeps chapters with no files, but count(MFM.MFId) counts only non-null IDs, so
     * such chapters get FileCount 0 and the having clause drops them; a chapter with 3 files comes
     * back with count 3.
     */
    public ArrayList<ChapterModel> getAllChaptersDetail(int SubjectStandardID) {
        ArrayList<ChapterModel> results =
                new ArrayList<ChapterModel>();
        String query =
                "Select count(MFM.MFId) as FileCount , CM.ChapterID as CMChapterID , CM.ChapterName as CMChapterName , CM.ChapterNumber as CMChapterNo," +
                        "SSM.SubjectStandardMapId as STStandardID , SM.SubjectName as SMSubjectName,SM.SubjectId as SMSubjectID   from ChapterMaster CM inner join SubjectStandardMapping" +
                        " SSM on (CM.SubjectStandardID = SSM.SubjectStandardMapId)  inner join SubjectMaster SM on (SSM.[SubjectID] = SM.SubjectID)  left outer join MediaFileMaster MFM on " +
                        "(CM.ChapterID = MFChapterID)  where  CM.IsActive=1 and CM.[SubjectStandardID] =" + SubjectStandardID + " group by MFM.MFChapterID  having FileCount > 0 Order by CMChapterNo asc";

        Cursor cursor = null;

        // The query runs outside the try, so a failing SQL statement reaches the caller, while a
        // failure while reading rows is ignored by the empty catch and the rows read so far are
        // returned.
        cursor = db.rawQuery(query, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    ChapterModel data = new ChapterModel();
                    // Columns are read by the aliases set in the select (CMChapterID and so on),
                    // so renaming an alias in the SQL means changing the matching lookup here.
                    int ChapternID = cursor.getInt(cursor.getColumnIndex("CMChapterID"));
                    String ChaptertName = cursor.getString(cursor.getColumnIndex("CMChapterName"));
                    int ChapterNo = cursor.getInt(cursor.getColumnIndex("CMChapterNo"));

                    int SMIdTemp = cursor.getInt(cursor.getColumnIndex("SMSubjectID"));
                    int countTemp = cursor.getInt(cursor.getColumnIndex("FileCount"));

                    data.setCount(countTemp);
                    data.setChapterID(ChapternID);
                    data.setChapterName(ChaptertName);
                    data.setChapterNo(ChapterNo);
                    data.setSubjectID(SMIdTemp);

                    results.add(data);


                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            cursor.close();
        }
        return results;
    }

    /**
     * Builds one flat list for a chapter that mixes topic entries and subtopic entries. The query
     * groups the chapter's media files by (subtopic, topic), joins each group's extensions with
     * commas, and keeps only groups whose joined text contains ".mp4". Rows come out by chapter
     * number, then numeric topic number, so each topic entry is followed by its subtopic entries.
     */
    public ArrayList<TopicSubTopicModel> getAllTopicDetail(int ChapternID) {
        ArrayList<TopicSubTopicModel> results = new ArrayList<TopicSubTopicModel>();
        // Topics already emitted; a topic spans several grouped rows, one per subtopic, and this
        // list makes sure it gets one entry. Example: rows (topic 7, sub 12) and (topic 7, sub 13)
        // yield topic 7, sub 12, sub 13.
        ArrayList<Integer> topicsID = new ArrayList<Integer>();

        String query = "select  group_concat(MFM.[MFExtension]) as extenstions , MFM.[MFTopicID],MFM.[MFSubTopicID], STM.[STMSubTopicNo],STM.[STMSubTopicID], " +
                "STM.[STMTopicID],TM.[TopicNumber],STM.[STMSubTopicName],TM.[TopicID],TM.[TopicName], MFM.[MFChapterID], MFM.[MFPath]," +
                "MFM.[MFOriginalName], TM.[ChapterID],CM.[ChapterID],CM.[ChapterNumber],CM.[ChapterName], TM.[TopicName],TM.[TopicID],TM.[TopicNumber],STM.[STMSubTopicID], STM.[STMSubTopicName],STM.[STMSubTopicNo]  " +
                "from MediaFileMaster MFM LEFT OUTER JOIN SubTopicMaster STM on (MFM.[MFSubTopicID]=STM.[STMSubTopicID]) " +
                "inner join TopicMaster TM on (MFM.[MFTopicID]=TM.[TopicID])   " +
                "inner join ChapterMaster CM on (TM.[ChapterID]=CM.[ChapterID]) " +
                "where CM.[ChapterID] = " + ChapternID + " group by STM.[STMSubTopicID],TM.[TopicID] having group_concat(MFM.[MFExtension]) like '%.mp4%' order by CM.[ChapterNumber] ,cast(TM.[TopicNumber] as integer) asc ";


        Cursor cursor = db.rawQuery(query, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    // Boxed Integer so that topicsID.contains compares by value.
                    Integer TopicID = cursor.getInt(cursor.getColumnIndex("TopicID"));
                    Integer SubSubTopicID = cursor.getInt(cursor.getColumnIndex("STMSubTopicID"));
                    // The first row of a topic also makes the topic entry; every row with a subtopic becomes a subtopic entry
                    if (!topicsID.contains(TopicID)) {
                        topicsID.add(TopicID);

                        // Topic-level files only, that is rows with MFSubTopicID 0 for this topic,
                        // of any extension, in MFSequence order.
                        ArrayList<String> g_pathlist = this.getFileAdress(String.valueOf(TopicID), true);
                        int TopicId = cursor.getInt(cursor.getColumnIndex("TopicID"));
                        int TopicNumber = cursor.getInt(cursor.getColumnIndex("TopicNumber"));
                        String TopicName = cursor.getString(cursor.getColumnIndex("TopicName"));
                        TopicSubTopicModel data = new TopicSubTopicModel(TopicId, TopicName,
                                TopicNumber, 0, g_pathlist);
                        // The row is a grouped one, so SQLite takes MFPath from one of the files
                        // in the group, not necessarily the first in sequence.
                        data.setFilePath(cursor
                                .getString(cursor.getColumnIndex("MFPath")));
                        data.setHasMP4(false);
                        data.setHasSWF(false);
                        List<String> file_extensions = new ArrayList<String>();
                        // The joined extensions split on commas, e.g. ".mp4,.swf,.mp4" becomes
                        // [".mp4", ".swf", ".mp4"], which sets both flags below; matching is
                        // exact, so only the literal ".mp4", ".swf" or ".zip" counts.
                        try {

                            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("extenstions")))) {
                                file_extensions = new ArrayList<String>(Arrays.asList(cursor.getString(cursor.getColumnIndex("extenstions")).split(",")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A topic with no topic-level files keeps both flags false even when the
                        // group's extensions include ".mp4", so the flags describe only files
                        // attached to the topic itself.
                        if (g_pathlist.size() == 0) {
                            data.setHasMP4(false);
                            data.setHasSWF(false);
                        } else {
                            if (file_extensions.size() > 0) {
                                if (file_extensions.contains(".mp4")) {
                                    data.setHasMP4(true);
                                }
                                if (file_extensions.contains(".swf") || file_extensions.contains(".zip")) {
                                    data.setHasSWF(true);
                                }
                            }
                        }
                        results.add(data);
                    }
                    // A subtopic ID of 0 means the row carries no subtopic; every other row
                    // becomes its own entry, and the grouping already gives one row per subtopic,
                    // so no duplicate check is needed.
                    if (SubSubTopicID.intValue() != 0) {

                        // The subtopic's files by MFSubTopicID alone, of any extension, in
                        // MFSequence order.
                        ArrayList<String> g_pathlist = this.getFileAdress(String.valueOf(SubSubTopicID), false);

                        TopicSubTopicModel data = new TopicSubTopicModel(cursor.getInt(cursor.getColumnIndex("STMTopicID")),
                                cursor.getString(cursor.getColumnIndex("TopicName")),
                                cursor.getInt(cursor.getColumnIndex("TopicNumber")),
                                cursor.getInt(cursor.getColumnIndex("STMSubTopicID")),
                                cursor.getString(cursor.getColumnIndex("STMSubTopicName")),
                                cursor.getInt(cursor.getColumnIndex("STMSubTopicNo")),
                                g_pathlist);

                        data.setFilePath(cursor.getString(cursor.getColumnIndex("MFPath")));

                        data.setHasMP4(false);
                        data.setHasSWF(false);
                        // No empty check is needed here, since the having clause only passes
                        // groups whose joined extensions contain ".mp4". Unlike the topic branch,
                        // the flags here are set from the extensions even when g_pathlist is
                        // empty.
                        List<String> file_extensions = new ArrayList<String>(Arrays.asList(cursor.getString(cursor.getColumnIndex("extenstions")).split(",")));
                        if (file_extensions.contains(".mp4")) {
                            data.setHasMP4(true);
                        }
                        if (file_extensions.contains(".swf") || file_extensions.contains(".zip")) {
                            data.setHasSWF(true);
                        }

                        results.add(data);

                    }

                }
                while (cursor.moveToNext());

            }
        } catch (Exception e) {
            // Any failure stops the loop; it is logged and the entries built so far are returned.
            e.printStackTrace();
            Log.v("Error", "" + e.getMessage());
        } finally {
            cursor.close();
        }
        return results;
    }

    // Istopic: files of the topic itself (no subtopic); otherwise files of the subtopic
    public ArrayList<String> getFileAdress(String ID, boolean Istopic) {
        ArrayList<String> g_pathlist = new ArrayList<String>();

        String selectQuery = "select * from "

                + "MediaFileMaster"
                + " where "
                + ((Istopic) ? "MFSubTopicID = 0  and MFTopicID = "
                : " MFSubTopicID ="
        )
                + ID + "  order by MFSequence ASC ";

        Log.d("ContentValues", "selectQuery ::" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                String auxNameComponentFile = cursor.getString(cursor
                        .getColumnIndex("MFSystemName"));

                String path = cursor.getString(cursor.getColumnIndex("MFPath"));
                // The regex "\\\\" matches one backslash, so Windows-style separators become
                // slashes, and doubled slashes then collapse: a stored path a\b\\c becomes a/b//c
                // and then a/b/c.
                String replacedpath = path.replaceAll("\\\\", "/");
                replacedpath = replacedpath.replaceAll("////", "/");
                replacedpath = replacedpath.replaceAll("//", "/");
                g_pathlist.add(replacedpath);
            } while (cursor.moveToNext());
        }

        // On an empty result the list stays empty, which getAllTopicDetail reads as a topic
        // without files of its own.
        cursor.close();
        return g_pathlist;
    }


    /**
     * Lists the active chapters that have at least one ".mp4" file under the given mapping,
     * ordered by chapter number. The join yields one row per file, and distinct folds them into
     * one row per chapter, so a chapter with 5 videos appears once.
     */
    public ArrayList<GetChapterListRes.Chapters> getSubjectWiseChaptersList(int ssmID) {

        ArrayList<GetChapterListRes.Chapters> list = new ArrayList<GetChapterListRes.Chapters>();

        // Filters on the media file's StandardSubjectMapID, not on the chapter's own
        // SubjectStandardID column.
        String query = "select distinct cm.ChapterID, cm.ChapterName, cm.ChapterNumber from mediafilemaster mfm "
                + "join chaptermaster cm on mfm.mfchapterid = cm.chapterid\n"
                + "where mfm.StandardSubjectMapID = " + ssmID + " and mfm.MFExtension = '.mp4' and cm.IsActive = 1\n"
                + "order by cm.ChapterNumber";

        Cursor cursor = null;
        cursor = db.rawQuery(query, null);
        // Errors while reading rows are ignored and the chapters read so far are returned; the
        // cursor is closed either way.
        try {
            if (cursor.moveToFirst()) {
                do {
                    GetChapterListRes.Chapters data = new GetChapterListRes.Chapters();
                    int chapterID = cursor.getInt(cursor.getColumnIndex("ChapterID"));
                    int chapterNumber = cursor.getInt(cursor.getColumnIndex("ChapterNumber"));
                    String chapterName = cursor.getString(cursor.getColumnIndex("ChapterName"));

                    data.setChapterID(chapterID);
                    data.setChapterName(chapterName);
                    data.setChapterNumber(chapterNumber);

                    list.add(data);
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            cursor.close();
        }
        return list;
    }


    /**
     * Lists every topic in the chapters of mapping ssmID, provided that mapping has the BMS ID
     * bmsID; no media join is made, so topics without files are included too. Ordering by
     * ChapterID keeps each chapter's topics next to each other for the caller.
     */
    public ArrayList<ChapterTopicData> getAllChapterTopicData(int ssmID, int bmsID) {

        ArrayList<ChapterTopicData> chapterTopic = new ArrayList<ChapterTopicData>();

        String query = "select tm.TopicID, tm.TopicName, tm.ChapterID, cm.ChapterName from topicmaster tm "
                + "\njoin ChapterMaster cm on cm.ChapterID = tm.ChapterID"
                + "\njoin SubjectStandardMapping ssm on cm.SubjectStandardID = ssm.SubjectStandardMapId"
                + "\nwhere ssm.[SubjectStandardMapId] = " + ssmID + " and ssm.BMSId = " + bmsID + " order by tm.ChapterID";
        try {
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    ChapterTopicData data = new ChapterTopicData();
                    int topicId = cursor.getInt(cursor.getColumnIndex("TopicID"));
                    String topicName = cursor.getString(cursor.getColumnIndex("TopicName"));
                    int chapterId = cursor.getInt(cursor.getColumnIndex("ChapterID"));
                    String chapterName = cursor.getString(cursor.getColumnIndex("ChapterName"));

                    data.setTopicID(topicId);
                    data.setTopicName(topicName);
                    data.setChapterID(chapterId);
                    data.setChapterName(chapterName);
                    chapterTopic.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // db is closed in finally, after success or failure alike.
            db.close();
        }
        return chapterTopic;
    }

    /**
     * Same as getAllChapterTopicData but across several mappings: ssmIds goes verbatim into
     * in(...), so it must be a comma-separated list such as "3,5,9". Each row also carries its
     * mapping ID so the caller can tell which mapping a topic belongs to.
     */
    public ArrayList<ChapterTopicData> getAllOfflineChapterTopicData(String ssmIds, int bmsID) {

        ArrayList<ChapterTopicData> chapterTopic = new ArrayList<ChapterTopicData>();

        String query = "select tm.TopicID, tm.TopicName, tm.ChapterID, cm.ChapterName, ssm.[SubjectStandardMapId] from topicmaster tm "
                + "\njoin ChapterMaster cm on cm.ChapterID = tm.ChapterID"
                + "\njoin SubjectStandardMapping ssm on cm.SubjectStandardID = ssm.SubjectStandardMapId"
                + "\nwhere ssm.[SubjectStandardMapId] in(" + ssmIds + ") and ssm.BMSId = " + bmsID + " order by tm.ChapterID";
        try {
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    ChapterTopicData data = new ChapterTopicData();
                    int topicId = cursor.getInt(cursor.getColumnIndex("TopicID"));
                    String topicName = cursor.getString(cursor.getColumnIndex("TopicName"));
                    int chapterId = cursor.getInt(cursor.getColumnIndex("ChapterID"));
                    String chapterName = cursor.getString(cursor.getColumnIndex("ChapterName"));
                    // The result column for ssm.[SubjectStandardMapId] is named
                    // SubjectStandardMapId, without the table prefix, which is the name looked up
                    // here.
                    int ssmID = cursor.getInt(cursor.getColumnIndex("SubjectStandardMapId"));

                    data.setTopicID(topicId);
                    data.setTopicName(topicName);
                    data.setChapterID(chapterId);
                    data.setChapterName(chapterName);
                    data.setSSMID(ssmID);
                    chapterTopic.add(data);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return chapterTopic;
    }


    /**
     * Returns one entry per topic of the chapter that has at least one media file (inner join),
     * ordered by TopicNumber cast to integer so "10" sorts after "2". MFID is taken from one of
     * the topic's grouped file rows. Each entry also gets the topic's topic-level ".mp4" paths and
     * a flag saying whether they all exist on the device.
     */
    public ArrayList<TopicsDetails> getAllTopics(Context context, int chapterID) {
        ArrayList<TopicsDetails> results =
                new ArrayList<TopicsDetails>();

        String query = " select  MFM.[MFID],MFM.[MFTopicID],TM.[TopicName],TM.[TopicImg],CM.[SubjectStandardID]  " +
                "from MediaFileMaster MFM  " +
                "inner join TopicMaster TM on (MFM.[MFTopicID]=TM.[TopicID])  " +
                "inner join ChapterMaster CM on (TM.[ChapterID]=CM.[ChapterID]) " +
                "where CM.[ChapterID] = " + chapterID + " group by TM.[TopicID] " +
                "order by cast(TM.TopicNumber as integer) ;";


        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {

                TopicsDetails data = new TopicsDetails();
                data.setTopTransId(cursor.getInt(cursor.getColumnIndex("MFID")));
                data.setTopicID(cursor.getInt(cursor.getColumnIndex("MFTopicID")));
                data.setTopicName(cursor.getString(cursor.getColumnIndex("TopicName")));
                String mTopicImgPath = cursor.getString(cursor.getColumnIndex("TopicImg"));
                // Backslashes in the image path become slashes; a null or empty path is stored
                // unchanged.
                if (!TextUtils.isEmpty(mTopicImgPath)) {
                    mTopicImgPath = mTopicImgPath.replaceAll("\\\\", "/");
                }
                data.setTopicImagePath(mTopicImgPath);
                data.setSubjectId(cursor.getInt(cursor.getColumnIndex("SubjectStandardID")));
                ArrayList<String> g_pathlist = new ArrayList<String>();
                // The int overload is used, so only topic-level ".mp4" files feed the path list
                // and the existence check below.
                g_pathlist = this.getFileAdress(cursor.getInt(cursor.getColumnIndex("MFTopicID")));
                data.setGamePathList(g_pathlist);
                // Calls checkFile once per topic, so on a chapter with many topics this costs one
                // file lookup per listed path.
                data.setDataExistz(this.checkFile(context, g_pathlist));
                results.add(data);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        return results;
    }

    /**
     * Topic-level files (MFSubTopicID 0) of one topic restricted to ".mp4", in MFSequence order,
     * with the same slash normalisation as the String overload.
     */
    public ArrayList<String> getFileAdress(int TopicID) {
        ArrayList<String> g_pathlist = new ArrayList<String>();

        String selectQuery =
                "select * from "
                        + "MediaFileMaster"
                        + " where MFSubTopicID = 0  and MFTopicID = " + TopicID
                        + " and MFExtension='.mp4' order by MFSequence ASC ;";

        Log.d("ContentValues", "selectQuery ::" + selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {

                String path = cursor.getString(cursor.getColumnIndex("MFPath"));
                String replacedpath = path.replaceAll("\\\\", "/");
                replacedpath = replacedpath.replaceAll("////", "/");
                replacedpath = replacedpath.replaceAll("//", "/");
                g_pathlist.add(replacedpath);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        return g_pathlist;
    }

    /**
     * True only when the list is non-empty and every path exists under "LiveTextBooks/"; null or
     * an empty list gives false because res starts false and the loop never runs. It stops at the
     * first missing file: for ["a.mp4", "b.mp4"] with b.mp4 absent, it checks both and returns
     * false.
     */
    public boolean checkFile(Context context, ArrayList<String> pathList) {

        boolean res = false;
        if (pathList == null)
            return res;

        for (int i = 0; i < pathList.size(); i++) {
            String FilePath = pathList.get(i);
            res = FileUtil.isDataFileExist(context, "LiveTextBooks/" + FilePath);
            if (!res) {
                break;
            }
        }

        return res;
    }

    /**
     * Lists subjects for a board-medium-standard. A nonzero eBMSID replaces bmsID for the direct
     * mapping match, but the package lookup always uses bmsID. A mapping qualifies if it belongs
     * to that BMS (subject IDs 24 and 17 left out unless the mapping ID is 425, 429 or 433), or if
     * it is in a free package linked to an active package of bmsID with application ID 2; either
     * way it also needs a media file with filecategory 1. No order by is given, so rows come in
     * whatever order SQLite returns.
     */
    public ArrayList<SubjectModel> getAllSubject(int bmsID, int eBMSID) {
        try {

            int boardMediumStandardID = bmsID;
            if (eBMSID != 0)
                boardMediumStandardID = eBMSID;

            ArrayList<SubjectModel> results = new ArrayList();
            String query = "select SM.SubjectName,SM.SubjectId,SSM.SubjectStandardMapId from SubjectMaster as SM " +
                    " inner join SubjectStandardMapping as SSM on " +
                    "\n (SM.SubjectId = SSM.SubjectId)" +
                    "  where ((SSM.BMSId=" + boardMediumStandardID + " and (SM.SubjectID not in ( 24,17) OR SubjectStandardMapID in(425,429,433))) Or SSM.[SubjectStandardMapId] in(select ssmid from [PackageSubjectStandardMapping] where packageid in(select freepackageid from [ComplimentoryPackageMapping] where [BuyPackageId] in(select packageid From packagemaster where bmsid = " + bmsID + " and isactive = 1 and applicationid = 2)))) " +
                    "\n and SSM.[SubjectStandardMapId] in (Select [StandardSubjectMapID] from MediaFileMaster where filecategory = 1) ";
            Cursor cursor = db.rawQuery(query, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    SubjectModel data = new SubjectModel();
                    String subjectName = cursor.getString(cursor.getColumnIndex("SubjectName"));
                    int SubjectID = cursor.getInt(cursor.getColumnIndex("SubjectId"));
                    int SubjectStandardID = cursor.getInt(cursor.getColumnIndex("SubjectStandardMapId"));

                    data.setSubjectName(subjectName);
                    data.setSubjectID(SubjectID);
                    data.setSubjectStandardID(SubjectStandardID);

                    // Mapping IDs 280 and 281 are dropped here after the query, though their rows
                    // still reach the log line below.
                    if (SubjectStandardID != 280 && SubjectStandardID != 281)
                        results.add(data);

                    Log.v("ID : Name", SubjectID + " : " + subjectName);
                }
                while (cursor.moveToNext());
            }
            if (cursor != null)
                cursor.close();
            // db is closed after a successful read.
            db.close();
            return results;
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other list methods, this one returns null on failure, so callers must
            // check for null before using the result.
            return null;
        }
    }

    /***
     * Offline mode: videos of the given media file system names.
     *
     * @param context
     * @param mfSystemNames
     * @return
     */
    public ArrayList<GetViewedVideosRes.Videos> getAllOfflineData(Context context, String mfSystemNames) {
        // mfSystemNames is pasted verbatim into in(...), so the caller must pass quoted,
        // comma-separated SQL literals such as 'a','b'. The left joins keep files without a topic
        // or subtopic row, whose topic and subtopic fields then read as null or 0. No order by is
        // given, so the list order is not tied to the order of the names passed in.
        ArrayList<GetViewedVideosRes.Videos> videoList = new ArrayList<GetViewedVideosRes.Videos>();
        try {
            String query = " select MFID, cm.ChapterName, mfm.[StandardSubjectMapID], mfm.[MFSequence], mfm.MFChapterID, cm.ChapterNumber," +
                    "mfm.MFTopicID, tm.TopicName, mfm.MFSubTopicID, tm.TopicNumber, stm.STMSubTopicName, stm.STMSubTopicNo,\n" +
                    "mfm.FileLength, mfm.FileCategory,mfm.MFPath, mfm.MFVimeoPath from mediafilemaster mfm\n" +
                    "join chaptermaster cm on mfm.mfchapterid = cm.chapterid\n" +
                    "left join TopicMaster tm on mfm.MFTopicID = tm.TopicID\n" +
                    "left join SubTopicMaster stm on mfm.MFSubTopicID = stm.STMSubTopicID\n" +
                    "where MFSystemName in (" + mfSystemNames + ")";
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    GetViewedVideosRes.Videos videos = new GetViewedVideosRes.Videos();
                    videos.setMFID(cursor.getInt(cursor.getColumnIndex("MFID")));
                    videos.setMFTopicID(cursor.getInt(cursor.getColumnIndex("MFTopicID")));
                    videos.setMFChapterID(cursor.getInt(cursor.getColumnIndex("MFChapterID")));
                    videos.setSSMID(cursor.getInt(cursor.getColumnIndex("StandardSubjectMapID")));
                    videos.setChapterName(cursor.getString(cursor.getColumnIndex("ChapterName")));
                    videos.setMFSubTopicID(cursor.getInt(cursor.getColumnIndex("MFSubTopicID")));
                    // TopicNumber is read as a string here, while subtopic number and sequence are
                    // read as ints.
                    videos.setTopicNo(cursor.getString(cursor.getColumnIndex("TopicNumber")));
                    videos.setTopicName(cursor.getString(cursor.getColumnIndex("TopicName")));
                    videos.setSubTopicName(cursor.getString(cursor.getColumnIndex("STMSubTopicName")));
                    videos.setSubTopicNo(cursor.getInt(cursor.getColumnIndex("STMSubTopicNo")));
                    videos.setFileLength(cursor.getInt(cursor.getColumnIndex("FileLength")));
                    videos.setSequence(cursor.getInt(cursor.getColumnIndex("MFSequence")));
                    videos.setMFPath(cursor.getString(cursor.getColumnIndex("MFPath")));
                    videos.setMFVimeoPath(cursor.getString(cursor.getColumnIndex("MFVimeoPath")));

                    videoList.add(videos);
                }
                while (cursor.moveToNext());
            }
            // On an exception the cursor is left for the catch to skip, and the videos read so far
            // are returned.
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoList;
    }


    /**
     * Returns one entry per ".mp4" file of an active chapter, not one per topic, ordered by
     * chapter number, numeric topic number, then subtopic number, so a topic's videos run in that
     * order.
     */
    public ArrayList<GetTopicListRes.Videos> getTopicByChapterID(int ChapternID) {
        ArrayList<GetTopicListRes.Videos> results =
                new ArrayList<GetTopicListRes.Videos>();

        String query = "select mfm.[MFID], mfm.[MFVimeoPath], mfm.[MFChapterID], cm.[ChapterName], mfm.[MFTopicID], tm.[TopicNumber], tm.[TopicName], mfm.[MFSubTopicID], stm.[STMSubTopicName], mfm.[MFSequence], mfm.[MFPath], mfm.[FileLength] from [MediaFileMaster] mfm \n" +
                "join chaptermaster cm on mfm.mfchapterid = cm.[chapterid]\n" +
                "join [TopicMaster] tm on mfm.[MFTopicID] = tm.[TopicID]\n" +
                "left join [SubTopicMaster] stm on mfm.MFSubtopicId = stm.[STMSubTopicID]  \n" +
                "where mfm.[MFChapterID] = " + ChapternID + " and mfm.[MFExtension] = '.mp4' and cm.[IsActive] = 1\n" +
                "order by cm.[ChapterNumber], cast(tm.[TopicNumber] as integer), stm.[STMSubTopicNo] ";


        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {

                GetTopicListRes.Videos data = new GetTopicListRes.Videos();
                data.setMFID(cursor.getInt(cursor.getColumnIndex("MFID")));
                data.setMFTopicID(cursor.getInt(cursor.getColumnIndex("MFTopicID")));
                data.setMFChapterID(cursor.getInt(cursor.getColumnIndex("MFChapterID")));
                // The mapping ID comes from stored preferences under AppConstant.SSM_ID,
                // defaulting to 0, not from the query, so every entry carries the currently saved
                // mapping.
                data.setSSMID(PrefHelper.getInt(AppConstant.SSM_ID, 0));
                data.setChapterName(cursor.getString(cursor.getColumnIndex("ChapterName")));
                data.setMFSubTopicID(cursor.getInt(cursor.getColumnIndex("MFSubTopicID")));
                data.setTopicNo(cursor.getString(cursor.getColumnIndex("TopicNumber")));
                data.setTopicName(cursor.getString(cursor.getColumnIndex("TopicName")));
                data.setSubTopicName(cursor.getString(cursor.getColumnIndex("STMSubTopicName")));
                data.setFileLength(cursor.getInt(cursor.getColumnIndex("FileLength")));
                data.setSequence(cursor.getInt(cursor.getColumnIndex("MFSequence")));
                data.setMFPath(cursor.getString(cursor.getColumnIndex("MFPath")));
                data.setMFVimeoPath(cursor.getString(cursor.getColumnIndex("MFVimeoPath")));
                results.add(data);
            }
            while (cursor.moveToNext());
        }

        cursor.close();
        return results;
    }



    /**
     * Filters by topic ID and returns only the first ".mp4" file in the sort order, or an empty
     * model with unset fields when none matches. Every row shares one chapter and one topic, so
     * only STMSubTopicNo decides the order; files whose subtopic join finds no row have NULL
     * there, which SQLite sorts first in ascending order.
     */
    public GetTopicListRes.Videos getSeparateTopicByChapterID(int topicID) {

        GetTopicListRes.Videos data = new GetTopicListRes.Videos();

        String query = "select mfm.[MFID], mfm.[MFVimeoPath], mfm.[MFChapterID], cm.[ChapterName], mfm.[MFTopicID], tm.[TopicNumber], tm.[TopicName], mfm.[MFSubTopicID], stm.[STMSubTopicName], mfm.[MFSequence], mfm.[MFPath], mfm.[FileLength] from [MediaFileMaster] mfm \n" +
                "join chaptermaster cm on mfm.mfchapterid = cm.[chapterid]\n" +
                "join [TopicMaster] tm on mfm.[MFTopicID] = tm.[TopicID]\n" +
                "left join [SubTopicMaster] stm on mfm.MFSubtopicId = stm.[STMSubTopicID]  \n" +
                "where mfm.[MFTopicID] = " + topicID + " and mfm.[MFExtension] = '.mp4' and cm.[IsActive] = 1\n" +
                "order by cm.[ChapterNumber], tm.[TopicNumber], stm.[STMSubTopicNo] ";

        Cursor cursor = db.rawQuery(query, null);
        // The inner block runs once, so only the first row is read even when the topic has more
        // videos.
        if (cursor.moveToFirst()) {
            {
                data.setMFID(cursor.getInt(cursor.getColumnIndex("MFID")));
                data.setMFTopicID(cursor.getInt(cursor.getColumnIndex("MFTopicID")));
                data.setMFChapterID(cursor.getInt(cursor.getColumnIndex("MFChapterID")));
                // As in getTopicByChapterID, the mapping ID comes from preferences and is 0 when
                // nothing has been stored.
                data.setSSMID(PrefHelper.getInt(AppConstant.SSM_ID, 0));
                data.setChapterName(cursor.getString(cursor.getColumnIndex("ChapterName")));
                data.setMFSubTopicID(cursor.getInt(cursor.getColumnIndex("MFSubTopicID")));
                data.setTopicNo(cursor.getString(cursor.getColumnIndex("TopicNumber")));
                data.setTopicName(cursor.getString(cursor.getColumnIndex("TopicName")));
                data.setSubTopicName(cursor.getString(cursor.getColumnIndex("STMSubTopicName")));
                data.setFileLength(cursor.getInt(cursor.getColumnIndex("FileLength")));
                data.setSequence(cursor.getInt(cursor.getColumnIndex("MFSequence")));
                data.setMFPath(cursor.getString(cursor.getColumnIndex("MFPath")));
                data.setMFVimeoPath(cursor.getString(cursor.getColumnIndex("MFVimeoPath")));
            }
        }

        cursor.close();
        return data;
    }

}
