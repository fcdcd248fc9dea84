/*
 * Builds the ordered list of voice clips played before an exercise starts: an opening cue, the
 * action's own audio, the number of groups, the count or duration target, and finally a fixed
 * 3-2-1-go countdown. Two overloads of getStartSoundList do this for two data models, and
 * getNextSoundList builds the shorter list used before each later group. Clip names such as
 * "group3" or "n12" are resolved to raw resources with getIdentifier, which returns 0 when no
 * resource matches; most lookups skip such clips. Each entry is flagged true when it holds a raw
 * resource id, or false when it holds a file path built from chapterId plus the audio file name.
 */
package elvalix.cc.utils;

import android.content.Context;

import elvalix.cc.R;
import elvalix.cc.entity.PlaySoundEntity;
import elvalix.cc.entity.ResourcePathData;
import elvalix.cc.entity.TrainDetailChapterListEntity;
import elvalix.cc.entity.TrainPlanDataBean;

import java.util.ArrayList;

public class SoundUtil {
    //拼装预备阶段声音
    public static ArrayList<PlaySoundEntity> getStartSoundList(int num, Context context, TrainDetailChapterListEntity.TrainItemSectionListEntity trainItemSectionListEntity, String chapterId) throws Exception {
        ArrayList<PlaySoundEntity> startVoiceList = new ArrayList<>();
        // Only num 1, 2 or 3 picks an opening cue (first, next or last motion); any other value
        // starts the list with the action audio instead.
        switch (num) {
            case 1:
                startVoiceList.add(new PlaySoundEntity(true, R.raw.start_first_motion, ""));
                break;
            case 2:
                startVoiceList.add(new PlaySoundEntity(true, R.raw.start_next_motion, ""));
                break;
            case 3:
                startVoiceList.add(new PlaySoundEntity(true, R.raw.start_last_motion, ""));
                break;
        }
        // Only an exactly empty audio string skips the file entry; the path is chapterId followed
        // by the file name extracted from the audio value.
        if (!"".equals(trainItemSectionListEntity.fllowTrain.audio)) {
            startVoiceList.add(new PlaySoundEntity(false, null, chapterId + FileUtil.getFileName(trainItemSectionListEntity.fllowTrain.audio)));
        }
        // The repeats text is spliced into the resource name, e.g. repeats "3" looks up raw
        // "group3"; if no such clip exists the id is 0 and nothing is added.
        int id1 = context.getResources().getIdentifier("group" + trainItemSectionListEntity.fllowTrain.repeats, "raw", context.getPackageName());
        if (id1 != 0) {
            startVoiceList.add(new PlaySoundEntity(true, id1, ""));
        }
        // repeats must parse as an integer, otherwise NumberFormatException propagates through the
        // declared throws; with more than one group the first-group announcement follows the group
        // count.
        int group = Integer.parseInt(trainItemSectionListEntity.fllowTrain.repeats);
        if (group > 1) {
            int xid = context.getResources().getIdentifier("di_1_group", "raw", context.getPackageName());
            startVoiceList.add(new PlaySoundEntity(true, xid, ""));
        }
        // basis "1" means a repetition target, so the count clip is followed by the "time" clip;
        // basis "2" means a duration, followed by "seconds". For example times "12" gives n12 then
        // time. Both clips are added only when the number clip exists, and any other basis adds
        // neither. basis must be non-null.
        if (trainItemSectionListEntity.fllowTrain.basis.equals("1")) {
            int id2 = context.getResources().getIdentifier("n" + trainItemSectionListEntity.fllowTrain.times, "raw", context.getPackageName());
            if (id2 != 0) {
                startVoiceList.add(new PlaySoundEntity(true, id2, ""));
                startVoiceList.add(new PlaySoundEntity(true, R.raw.time, ""));
            }
        } else if (trainItemSectionListEntity.fllowTrain.basis.equals("2")) {
            int id3 = context.getResources().getIdentifier("n" + trainItemSectionListEntity.fllowTrain.duration, "raw", context.getPackageName());
            if (id3 != 0) {
                startVoiceList.add(new PlaySoundEntity(true, id3, ""));
                startVoiceList.add(new PlaySoundEntity(true, R.raw.seconds, ""));
            }
        }

        // The countdown is appended in every case, so it is always the last four entries.
        startVoiceList.add(new PlaySoundEntity(true, R.raw.n3, ""));
        startVoiceList.add(new PlaySoundEntity(true, R.raw.n2, ""));
        startVoiceList.add(new PlaySoundEntity(true, R.raw.n1, ""));
        startVoiceList.add(new PlaySoundEntity(true, R.raw.g_go, ""));

        return startVoiceList;
    }

    //拼装预备阶段声音
    public static ArrayList<ResourcePathData> getStartSoundList(int num, Context context,
                                                                TrainPlanDataBean.DataBean.GroupsBean.ActionsBean trainItemSectionListEntity, String chapterId) throws Exception {
        // Same sequence as the overload above, but the group count comes from the size of the
        // rules list and the target number from the first rule.
        ArrayList<ResourcePathData> startVoiceList = new ArrayList<>();
        switch (num) {
            case 1:
                startVoiceList.add(new ResourcePathData(true, R.raw.start_first_motion, "", ""));
                break;
            case 2:
                startVoiceList.add(new ResourcePathData(true, R.raw.start_next_motion, "", ""));
                break;
            case 3:
                startVoiceList.add(new ResourcePathData(true, R.raw.start_last_motion, "", ""));
                break;
        }
        // Unlike the other overload, the action audio is added even when empty; the raw audio
        // value is kept alongside the built local path.
        startVoiceList.add(new ResourcePathData(false, null, chapterId + FileUtil.getFileName(trainItemSectionListEntity.getAudio()), trainItemSectionListEntity.getAudio()));
        // With two rules, for example, this looks up "group2" and the size check below then adds
        // the first-group announcement.
        int id1 = context.getResources().getIdentifier("group" + trainItemSectionListEntity.getRules().size(), "raw", context.getPackageName());
        if (id1 != 0) {
            startVoiceList.add(new ResourcePathData(true, id1, "", ""));
        }
        int group = trainItemSectionListEntity.getRules().size();
        if (group > 1) {
            int xid = context.getResources().getIdentifier("di_1_group", "raw", context.getPackageName());
            startVoiceList.add(new ResourcePathData(true, xid, "", ""));
        }
        if (trainItemSectionListEntity.getBasis().equals("1")) {
            // get(0) requires at least one rule; an empty list throws IndexOutOfBoundsException,
            // which propagates to the caller.
            int id2 = context.getResources().getIdentifier("n" + trainItemSectionListEntity.getRules().get(0).getN(), "raw", context.getPackageName());
            if (id2 != 0) {
                startVoiceList.add(new ResourcePathData(true, id2, "", ""));
                startVoiceList.add(new ResourcePathData(true, R.raw.time, "", ""));
            }
        } else if (trainItemSectionListEntity.getBasis().equals("2")) {
            // Reads the same getN value as basis "1"; only the trailing unit clip differs.
            int id3 = context.getResources().getIdentifier("n" + trainItemSectionListEntity.getRules().get(0).getN(), "raw", context.getPackageName());
            if (id3 != 0) {
                startVoiceList.add(new ResourcePathData(true, id3, "", ""));
                startVoiceList.add(new ResourcePathData(true, R.raw.seconds, "", ""));
            }
        }

        startVoiceList.add(new ResourcePathData(true, R.raw.n3, "", ""));
        startVoiceList.add(new ResourcePathData(true, R.raw.n2, "", ""));
        startVoiceList.add(new ResourcePathData(true, R.raw.n1, "", ""));
        startVoiceList.add(new ResourcePathData(true, R.raw.g_go, "", ""));

        return startVoiceList;
    }

    //拼装预备阶段声音  下组
    public static ArrayList<ResourcePathData> getNextSoundList(int groupNum, Context context,
                                                               TrainPlanDataBean.DataBean.GroupsBean.ActionsBean trainItemSectionListEntity) {
        // groupNum is a zero-based index into rules, while the spoken clip is one-based: groupNum
        // 1 looks up "di_2_group" and reads rules.get(1).
        ArrayList<ResourcePathData> startVoiceList = new ArrayList<>();
        // Any failure is caught here, so the caller gets whatever was added before it, e.g. an
        // out-of-range groupNum leaves only the group announcement.
        try {
            int xid = context.getResources().getIdentifier("di_" + (groupNum + 1) + "_group", "raw", context.getPackageName());
            startVoiceList.add(new ResourcePathData(true, xid, "", ""));
            if (trainItemSectionListEntity.getBasis().equals("1")) {
                int id2 = context.getResources().getIdentifier("n" + trainItemSectionListEntity.getRules().get(groupNum).getN(), "raw", context.getPackageName());
                if (id2 != 0) {
                    startVoiceList.add(new ResourcePathData(true, id2, "", ""));
                    startVoiceList.add(new ResourcePathData(true, R.raw.time, "", ""));
                }
            } else if (trainItemSectionListEntity.getBasis().equals("2")) {
                int id3 = context.getResources().getIdentifier("n" + trainItemSectionListEntity.getRules().get(groupNum).getN(), "raw", context.getPackageName());
                if (id3 != 0) {
                    startVoiceList.add(new ResourcePathData(true, id3, "", ""));
                    startVoiceList.add(new ResourcePathData(true, R.raw.seconds, "", ""));
                }
            }
            // The countdown closes the list exactly as in the start lists.
            startVoiceList.add(new ResourcePathData(true, R.raw.n3, "", ""));
            startVoiceList.add(new ResourcePathData(true, R.raw.n2, "", ""));
            startVoiceList.add(new ResourcePathData(true, R.raw.n1, "", ""));
            startVoiceList.add(new ResourcePathData(true, R.raw.g_go, "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return startVoiceList;
    }
}
