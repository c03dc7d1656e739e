package mt.modder.hub;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Reads an encrypted JSON asset, shows a dialog built from it and animates that dialog.
 * Every method runs as a loop whose next step is chosen by hashing the current state string.
 */
public class AssetUiHelper {
    /**
     * Source of every state string: decodeString XORs a slice of these shorts with a key chosen by
     * the caller. Each method reads only its own contiguous range: checkTrialDate 0-105, dpToPx
     * 105-122, loadAssetBitmap 122-146, createStyledButton 146-232, readStreamToString 232-284,
     * decryptString 284-345, deriveSecretKey 345-446, showHubDialog 446-604, startPulseAnimation
     * 604-704, animateSlideIn 704-817 and animateDismiss 817-879. Inserting or removing an entry
     * shifts every later slice, so the strings those methods hash no longer match their case
     * labels.
     */
    private static short[] encodedChars = {348, 348, 350, 10654, 10654, 10648, 5533, 5533, 8160, 8159, 8166, 10994, 11004, 11000, 5644, 5646, 5647, 6460, 6460, 6407, 982, 1005, 1005, 11356, 11347, 11371, 11129, 11130, 11120, 12035, 12035, 12038, 11281, 11295, 11304, 3250, 3254, 3251, 5658, 5677, 5665, 10638, 10636, 1701, 1692, 1697, 2010, 2015, 2013, 3665, 3686, 3690, 1957, 1945, 1948, 10977, 10982, 10983, 2139, 2139, 2143, 2029, 2024, 2023, 669, 668, 669, 4441, 4435, 4440, 175, 147, 175, 6328, 6273, 6332, 4883, 4884, 4883, 5965, 5966, 5961, 2043, 2042, 2044, 1544, 1548, 1548, 4169, 4170, 857, 856, 857, 10300, 10296, 10302, 662, 662, 660, 6893, 6867, 6894, 7971, 7971, 7974, 821, 823, 816, 6104, 6102, 6103, 4208, 4221, 4222, 2871, 2864, 2871, 621, 618, 7185, 7187, 7188, 5310, 5255, 5305, 3194, 3193, 3186, 3081, 3080, 3084, 143, 141, 1591, 1589, 1589, 431, 426, 834, 839, 1668, 1725, 1667, 7767, 7766, 7762, 7035, 7035, 7034, 3363, 3365, 3371, 9627, 9630, 9623, 9123, 9133, 9114, 2680, 2686, 2686, 15, 11, 9, 736, 743, 739, 4372, 4399, 4371, 2811, 2809, 2811, 5168, 5169, 5130, 7387, 7385, 7265, 7271, 7268, 8931, 8920, 8920, 5977, 5981, 5983, 2278, 2275, 2284, 8816, 8828, 8818, 6049, 6050, 6050, 8102, 8096, 8111, 3637, 3632, 3635, 19, 16, 16, 5078, 5079, 5079, 7414, 7408, 7410, 4383, 4368, 4378, 4952, 4958, 4952, 8245, 8250, 8240, 9577, 9574, 9566, 6404, 6404, 6404, 9746, 9750, 9751, 437, 437, 436, 4169, 4173, 4168, 1687, 1681, 1683, 338, 342, 339, 8597, 8598, 8616, 5269, 5294, 5269, 303, 276, 278, 8261, 8263, 6766, 6763, 7901, 7902, 7902, 1837, 1835, 1837, 2130, 2133, 2129, 7215, 7210, 7213, 3709, 3651, 3700, 820, 778, 823, 387, 440, 387, 7127, 7148, 7150, 3273, 3277, 3272, 2754, 2753, 2753, 3265, 3265, 3268, 6100, 6099, 172, 149, 173, 5769, 5811, 5775, 1688, 1697, 1688, 9955, 9953, 9954, 6911, 6905, 6911, 3477, 3485, 3485, 2703, 2698, 2701, 9615, 9611, 9604, 5857, 5863, 5862, 2724, 2735, 2735, 5060, 5057, 4978, 4976, 4980, 610, 615, 616, 4989, 4990, 4979, 5900, 5896, 5938, 1766, 1760, 1761, 2400, 2405, 2401, 4987, 4929, 4988, 9216, 9216, 9221, 1168, 1192, 1183, 3423, 3423, 3418, 260, 259, 3681, 3685, 3682, 5690, 5688, 5694, 7474, 7474, 7486, 5071, 5111, 5068, 7545, 7502, 7538, 2304, 2360, 2363, 8571, 8568, 8567, 8415, 8406, 8410, 186, 132, 190, 3003, 3003, 3006, 7146, 7126, 7144, 29, 37, 7349, 7356, 7349, 6489, 6488, 6495, 9405, 9400, 9399, 2190, 2178, 1025, 1035, 1028, 340, 362, 355, 7560, 7601, 7604, 8757, 8762, 8706, 2539, 2538, 9243, 9247, 9244, 4463, 4463, 4462, 9351, 9406, 9402, 3551, 3547, 3550, 1288, 1293, 1288, 7740, 7741, 7738, 1205, 1162, 1163, 6176, 6175, 6174, 3902, 3902, 3896, 1725, 1727, 1724, 2382, 2422, 2369, 4080, 4081, 4082, 665, 667, 666, 9913, 9857, 9858, 1624, 1630, 9394, 9392, 9396, 8111, 8082, 8083, 5052, 5042, 4997, 5563, 5507, 5562, 1939, 1962, 1943, 9761, 9765, 9766, 5456, 5458, 5457, 1068, 1064, 1065, 3755, 3755, 2321, 2334, 2335, 7797, 7796, 7798, 3115, 3117, 3112, 411, 411, 411, 333, 330, 334, 9480, 9527, 9483, 6760, 6752, 6752, 8864, 8864, 8868, 9803, 9799, 3018, 3017, 3023, 6400, 6463, 6462, 7674, 7670, 7668, 6826, 6827, 6829, 1221, 1218, 1230, 9565, 9561, 9565, 4451, 4450, 4448, 6808, 6814, 6815, 5538, 5531, 429, 429, 428, 5557, 5553, 5559, 9001, 8981, 9001, 9452, 9453, 4501, 4502, 4499, 4299, 4294, 4298, 1846, 1846, 1844, 2124, 2126, 2121, 9215, 9213, 9209, 4144, 4146, 4159, 3570, 3573, 3572, 1655, 1656, 1600, 6127, 6116, 2583, 2589, 2586, 2838, 2835, 9903, 9901, 9898, 5680, 5680, 5685, 2011, 2010, 2009, 7732, 7735, 7729, 688, 692, 690, 1132, 1130, 1124, 5541, 5538, 5541, 2892, 2890, 2888, 211, 215, 211, 2475, 2467, 2468, 4479, 4468, 4478, 4164, 4162, 4220, 1983, 1983, 1981, 4362, 4357, 1671, 1671, 1670, 1149, 1151, 1148, 9093, 9150, 9093, 2378, 2374, 2379, 4267, 4270, 4265, 9405, 9396, 9070, 9071, 4050, 4062, 4053, 9171, 9176, 9169, 644, 640, 643, 6810, 6814, 6810, 2731, 2709, 2707, 126, 120, 122, 6611, 6614, 6610, 5638, 5641, 5644, 9165, 9154, 9154, 1238, 1236, 1232, 286, 288, 8970, 8975, 8968, 3513, 3513, 3505, 4584, 4580, 4583, 3796, 3796, 3794, 5042, 5045, 5043, 8967, 9016, 8961, 3355, 3357, 3352, 1942, 1938, 1936, 8702, 8701, 7992, 7998, 7943, 557, 552, 555, 3211, 3203, 3204, 8189, 8182, 8185, 37, 29, 42, 9177, 9176, 9180, 6754, 6757, 6752, 2964, 2964, 2962, 2606, 2607, 5520, 5526, 5524, 8017, 8020, 8023, 754, 756, 753, 7813, 7813, 7823, 9912, 9917, 9863, 2584, 2593, 2597, 2696, 2697, 2703, 436, 446, 436, 6641, 6641, 6640, 8813, 8800, 8806, 6194, 6195, 4247, 4267, 4245, 7422, 7410, 7414, 4001, 4013, 4015, 1287, 1284, 7938, 7948, 7995, 1863, 1916, 1904, 9775, 9775, 9770, 968, 967, 1023, 742, 734, 731, 2069, 2066, 2067, 3680, 3678, 3671, 5731, 5740, 5735, 5860, 5859, 5862, 1061, 1056, 1055, 4815, 4812, 4811, 7939, 7995, 7938, 1287, 1337, 1285, 525, 525, 519, 1436, 1436, 7336, 7331, 7337, 1156, 1153, 1155, 461, 454, 457, 7285, 7295, 7290, 8099, 8102, 9330, 9335, 9328, 5299, 5258, 5303, 1323, 1322, 1315, 8278, 8278, 8279, 8295, 8291, 8290, 9216, 9274, 9217, 3193, 3138, 3192, 726, 724, 726, 5777, 5806, 5779, 9678, 9672, 9674, 6706, 6705, 6712, 2421, 2427, 2429, 2956, 2956, 2945, 4871, 4912, 4912, 7422, 7423, 7418, 9539, 9547, 9543, 5789, 5791, 5791, 9833, 9832, 9833, 6161, 6171, 6174};
    private static final short[] shortTable = {1818, 1831, 1819, 1854, 1835, 1854, 3058, 3058, 3001, 3035, 3035, 3001, 3055, 3055, 3055, 3055, 2236, 2177, 2185, 2192, 2187, 2204, 2221, 2204, 2177, 2189, 674, 690, 711, 692, 688, 707, 692, 2884, 2900, 2903, 2900, 2849, 2910, 2849, 2172, 2157, 2158, 2150, 2153, 2073, 2156, 370, 352, 360, 358, 359, 277, 355, 2203, 2207, 2185, 693, 686, 679, 715, 724, 723, 720, 2619, 2618, 2600, 2627, 2646, 459, 463, 473, 2676, 2646, 2653, 2653, 2652, 2635, 2662, 2673, 2636, 2651, 2662, 2672, 2650, 2646, 2647, 3156, 3177, 3188, 3180, 3173, 1237, 1277, 1259, 1259, 1273, 1279, 1277, 2405, 2394, 2368, 2394, 2375, 2417, 2375, 2397, 2407, 2390, 2379, 2375, 1726, 1667, 1682, 1679, 1721, 1679, 1685, 1711, 1694, 1667, 1679, 2438, 2454, 2452, 2457, 2448, 2477, 431, 447, 445, 432, 441, 389};

    /**
     * Runs the whole load, parse and compare sequence for one activity. An exception thrown inside
     * a try-wrapped step is caught in its case and sent to the shared handler below the switch,
     * and the loop then goes on. Anything that escapes the loop, checked or not, is rethrown
     * unchanged through sneakyRethrow, which is why the method needs no throws clause. It returns
     * normally only from the case that executes return.
     */
    public static void checkTrialDate(Activity activity) {
        try {
            // Initial state, built from encodedChars indices 0, 1 and 2 XOR 1978. Every later
            // decodeString call in this method reads a slice of two or three entries below index
            // 105, so each state string here is two or three characters long.
            String state = decodeString(0, 3, 1978);
            AssetManager assets = null;
            JSONObject config = null;
            // Holds the boxed raw numbers that the steps unmask through CallTable id 3513. It
            // stays null until the case that allocates eight slots runs. A store into it before
            // then happens outside any try, so the NullPointerException leaves the loop through
            // the outer catch. A read inside a try instead goes to the shared error handler.
            Object[] seeds = null;
            // The decoder calls in this method each take a chars array followed by three numbers.
            // nameEnd and nameKey, the three format* values and the three field* values supply
            // those numbers, and each is XOR-masked with its own constant at the point of use.
            // Every one stays 0 until the case that sets it has run, so the case order decides
            // what the decoders receive.
            int nameEnd = 0;
            int nameKey = 0;
            short[] nameChars = null;
            short[] formatChars = null;
            SimpleDateFormat dateFormat = null;
            int formatStart = 0;
            int formatKey = 0;
            short[] fieldChars = null;
            int formatEnd = 0;
            int fieldStart = 0;
            int fieldKey = 0;
            int fieldEnd = 0;
            // storedDate is the date parsed from the JSON field and now is the time captured in
            // the same step. The comparison case reads both.
            Date storedDate = null;
            Date now = null;
            // Each pass hashes state with SwitchKeys.hash, XORs the result with 0x1aaebf and runs
            // the matching case. A case ends in one of three ways: continue (with or without a new
            // state), return, or break after storing the caught exception in error. Only break
            // reaches the handler below the switch. A hash that matches no label goes to default,
            // which leaves state as it is.
            while (true) {
                // Assigned only on the paths that break out of the switch. That makes it
                // definitely assigned by the time the handler after the switch reads it.
                Exception error;
                switch (SwitchKeys.hash(state) ^ 0x1aaebf) {
                    case 24:
                        try {
                            // fieldStart is unmasked from seeds[1], which case 88 stores. If seeds
                            // is still null, the array read throws inside this try and the shared
                            // error handler runs instead.
                            fieldStart = (Integer) CallTable.invoke(3513, (Integer) seeds[1], new Object[0]);
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        // The next state is set only when BranchGuard.level() is negative.
                        // Otherwise state is left unchanged.
                        if (BranchGuard.level() >= 0) {
                            BranchGuard.level();
                            continue;
                        }
                        state = decodeString(35, 38, 2642);
                        continue;
                    case 59:
                    case 2365:
                        // Two hashes share this step. It changes state only when
                        // StateGuard.level() is positive.
                        if (StateGuard.level() > 0) {
                            state = decodeString(93, 96, 11994);
                        }
                        continue;
                    case 88:
                        // Stores the raw numbers for fieldKey (slot 3) and fieldStart (slot 1).
                        // They are read through id 3513 and then XOR-masked later, so the literal
                        // values here are never used directly as arguments.
                        seeds[3] = new Integer(3155920);
                        seeds[1] = new Integer(3751261);
                        state = decodeString(32, 35, 10999);
                        continue;
                    case 122:
                        try {
                            // formatStart comes from seeds[6], which case 4986 stores.
                            formatStart = (Integer) CallTable.invoke(3513, (Integer) seeds[6], new Object[0]);
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        if (SwitchKeys.level() != 0) {
                            continue;
                        }
                        state = decodeString(61, 64, 271);
                        continue;
                    case 1506:
                        try {
                            // fieldEnd comes from seeds[7], which case 27874 stores. The state
                            // changes only when StateGuard.level() is positive.
                            fieldEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[7], new Object[0]);
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        if (StateGuard.level() <= 0) {
                            continue;
                        }
                        state = decodeString(70, 73, 1648);
                        continue;
                    case 1700:
                        try {
                            // Innermost first: nameChars is decoded from start 0 with nameEnd and
                            // nameKey, each masked as x ^ C, because (~x & C) | (~C & x) sets
                            // exactly the bits where x and C differ (x=1100, C=1010 gives 0010 |
                            // 0100 = 0110 = x ^ C). Call 33403 on assets with that name returns an
                            // InputStream, call 32650 turns it into a String, and call 47162
                            // combines that String with the one from 17636. The result is parsed
                            // as a JSONObject. A null assets or text that is not valid JSON throws
                            // an Exception, which the catch sends to the error path, and config
                            // stays null.
                            config = new JSONObject((String) CallTable.invoke(47162, null,
                                    new Object[]{(String) CallTable.invoke(32650, null,
                                    new Object[]{(InputStream) CallTable.invoke(33403, assets,
                                    new Object[]{(String) CallTable.invoke(4816, null,
                                    new Object[]{nameChars, Integer.valueOf(0),
                                    Integer.valueOf(~nameEnd & 0x4c32b3 | ~0x4c32b3 & nameEnd),
                                    Integer.valueOf(~nameKey & 0x5e75ac | ~0x5e75ac & nameKey)})})}),
                                    (String) CallTable.invoke(17636, null, new Object[0])}));
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        if (StateGuard.level() <= 0) {
                            continue;
                        }
                        state = decodeString(17, 20, 8163);
                        continue;
                    case 2491:
                        try {
                            // formatChars, nameChars and fieldChars are all read from CallTable id
                            // 54550. The three decoder calls tell them apart only by the start,
                            // end and key they pass.
                            formatChars = (short[]) CallTable.get(54550);
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        if (BranchGuard.level() >= 0) {
                            SwitchKeys.level();
                            continue;
                        }
                        state = decodeString(3, 6, 12157);
                        continue;
                    case 2500:
                        {
                            Date parsed;
                            try {
                                // Decodes the field name from fieldChars, with start, end and key
                                // each XOR-masked, and reads that field of config through 54642 as
                                // a String. dateFormat then parses it through 12763. This needs
                                // config, dateFormat and all three field numbers set beforehand.
                                // Any throw, for example text that does not fit the pattern, goes
                                // to the error path before storedDate is assigned.
                                parsed = (Date) CallTable.invoke(12763, dateFormat,
                                        new Object[]{(String) CallTable.invoke(54642, config,
                                        new Object[]{(String) CallTable.invoke(4816, null,
                                        new Object[]{fieldChars,
                                        Integer.valueOf(~fieldStart & 0x393d4d | ~0x393d4d & fieldStart),
                                        Integer.valueOf(~fieldEnd & 0x53c1d1 | ~0x53c1d1 & fieldEnd),
                                        Integer.valueOf(~fieldKey & 0x302f29 | ~0x302f29 & fieldKey)})})});
                                // now is taken right after the parse, so both dates come from the
                                // same step.
                                now = new Date();
                            } catch (Exception ex) {
                                error = ex;
                                break;
                            }
                            // Both branches store parsed into storedDate; they differ only in
                            // which state comes next.
                            if (SwitchKeys.level() != 0) {
                                state = decodeString(8, 11, 6400);
                                storedDate = parsed;
                                continue;
                            }
                            state = decodeString(11, 14, 11290);
                            storedDate = parsed;
                            continue;
                        }
                    case 4155:
                        try {
                            // nameChars feeds the asset-name decoder in the config step, so this
                            // case must run before that one.
                            nameChars = (short[]) CallTable.get(54550);
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        if (BranchGuard.level() >= 0) {
                            PathGuard.level();
                            continue;
                        }
                        state = decodeString(79, 82, 4521);
                        continue;
                    case 4986:
                        // Stores the raw numbers for formatStart (slot 6) and formatEnd (slot 4).
                        // The state changes only when StateGuard.level() is positive.
                        seeds[6] = new Integer(2555301);
                        seeds[4] = new Integer(2358532);
                        if (StateGuard.level() > 0) {
                            state = decodeString(26, 29, 11672);
                        }
                        continue;
                    case 5122:
                        try {
                            // nameKey is unmasked from seeds[0], the one slot filled by the case
                            // that allocates seeds.
                            nameKey = (Integer) CallTable.invoke(3513, (Integer) seeds[0], new Object[0]);
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        state = decodeString(20, 23, 1330);
                        continue;
                    case 5342:
                        // The only normal exit from the loop.
                        return;
                    case 6011:
                        try {
                            // nameEnd is unmasked from seeds[5], which case 26495 stores. A
                            // PathGuard.level() of 0 or more leads to one state and a negative
                            // value leads to the other.
                            nameEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[5], new Object[0]);
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        if (PathGuard.level() >= 0) {
                            SwitchKeys.level();
                            state = decodeString(46, 49, 316);
                            continue;
                        }
                        state = decodeString(49, 52, 2190);
                        continue;
                    case 6171:
                        try {
                            // fieldChars feeds the field-name decoder in the parse step.
                            fieldChars = (short[]) CallTable.get(54550);
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        if (StateGuard.level() <= 0) {
                            LoopGuard.level();
                            continue;
                        }
                        state = decodeString(6, 8, 4930);
                        continue;
                    case 6173:
                        // Pure routing step: it does no work and only chooses the next state.
                        if (SwitchKeys.level() != 0) {
                            SwitchKeys.level();
                            continue;
                        }
                        state = decodeString(52, 55, 378);
                        continue;
                    case 6202:
                        try {
                            // formatKey is unmasked from seeds[2], which case 26495 stores.
                            formatKey = (Integer) CallTable.invoke(3513, (Integer) seeds[2], new Object[0]);
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        state = decodeString(58, 61, 3770);
                        continue;
                    case 7294:
                        try {
                            // The AssetManager comes from call 45899 on the activity. The config
                            // step opens the asset through it, so this case must run first or that
                            // call receives null.
                            assets = (AssetManager) CallTable.invoke(45899, activity, new Object[0]);
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        state = decodeString(14, 17, 4329);
                        continue;
                    case 7650:
                        try {
                            // Passes the activity and config to call 82865. Those are the same two
                            // types, in the same order, that showHubDialog takes. If the config
                            // step failed earlier, config is still null here.
                            CallTable.invoke(82865, null, new Object[]{activity, config});
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        if (PathGuard.level() >= 0) {
                            PathGuard.level();
                            continue;
                        }
                        state = decodeString(29, 32, 10727);
                        continue;
                    case 7676:
                        try {
                            // formatEnd is unmasked from seeds[4], which case 4986 stores.
                            formatEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[4], new Object[0]);
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        if (SwitchKeys.level() != 0) {
                            SwitchKeys.level();
                            state = decodeString(38, 41, 4293);
                            continue;
                        }
                        state = decodeString(41, 43, 12139);
                        continue;
                    case 26395:
                        {
                            boolean compared;
                            try {
                                // Compares now with storedDate through call 56978 on now. A true
                                // result moves to a state of its own. A false result falls through
                                // into the next case label and takes that label's state. A null
                                // Boolean fails unboxing inside the try and goes to the error
                                // path.
                                compared = (Boolean) CallTable.invoke(56978, now, new Object[]{storedDate});
                            } catch (Exception ex) {
                                error = ex;
                                break;
                            }
                            if (compared) {
                                state = decodeString(67, 70, 6075);
                                continue;
                            }
                        }
                    case 27898:
                        // Reached both by its own hash and by fall-through from the comparison
                        // case when that returns false.
                        state = decodeString(102, 105, 6599);
                        continue;
                    case 26495:
                        // Stores the raw numbers for nameEnd (slot 5) and formatKey (slot 2).
                        seeds[5] = new Integer(4993717);
                        seeds[2] = new Integer(7897990);
                        state = decodeString(85, 88, 237);
                        continue;
                    case 27486:
                        // Routing only: the next state depends on whether SwitchKeys.level() is 0.
                        state = SwitchKeys.level() != 0 ? decodeString(88, 90, 5803) : decodeString(90, 93, 1467);
                        continue;
                    case 27803:
                        // Allocates the eight slots and fills slot 0. The slots map to 0 nameKey,
                        // 1 fieldStart, 2 formatKey, 3 fieldKey, 4 formatEnd, 5 nameEnd, 6
                        // formatStart and 7 fieldEnd. Every other case that touches seeds depends
                        // on this one having run first.
                        seeds = new Object[8];
                        seeds[0] = new Integer(6189811);
                        state = decodeString(23, 26, 10932);
                        continue;
                    case 27874:
                        // Stores the raw number for fieldEnd. The state moves on only when
                        // SwitchKeys.level() is 0.
                        seeds[7] = new Integer(5489115);
                        if (SwitchKeys.level() == 0) {
                            state = decodeString(43, 46, 67);
                        }
                        continue;
                    case 28439:
                        // A BranchGuard.level() of 0 or more leads to one state and a negative
                        // value leads to another. No data changes here.
                        if (BranchGuard.level() >= 0) {
                            PathGuard.level();
                            state = decodeString(73, 76, 7774);
                            continue;
                        }
                        state = decodeString(76, 79, 5616);
                        continue;
                    case 28662:
                        state = decodeString(64, 67, 1151);
                        continue;
                    case 1733149:
                        try {
                            // Builds the SimpleDateFormat from a pattern decoded out of
                            // formatChars, using the XOR-masked start, end and key, and the Locale
                            // stored under CallTable id 46539. A malformed pattern makes the
                            // SimpleDateFormat constructor throw IllegalArgumentException. The
                            // catch sends that to the error path and leaves dateFormat null for
                            // the parse step.
                            dateFormat = new SimpleDateFormat((String) CallTable.invoke(73611, null,
                                    new Object[]{formatChars,
                                    Integer.valueOf(~formatStart & 0x26fda3 | ~0x26fda3 & formatStart),
                                    Integer.valueOf(~formatEnd & 0x23fd0e | ~0x23fd0e & formatEnd),
                                    Integer.valueOf(~formatKey & 0x788810 | ~0x788810 & formatKey)}),
                                    (Locale) CallTable.get(46539));
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        if (PathGuard.level() >= 0) {
                            StateGuard.level();
                            continue;
                        }
                        state = decodeString(55, 58, 11266);
                        continue;
                    case 1733981:
                        state = decodeString(96, 99, 1136);
                        continue;
                    case 1733983:
                        try {
                            // fieldKey is unmasked from seeds[3], the last of the three numbers
                            // the field-name decoder needs.
                            fieldKey = (Integer) CallTable.invoke(3513, (Integer) seeds[3], new Object[0]);
                        } catch (Exception ex) {
                            error = ex;
                            break;
                        }
                        state = decodeString(82, 85, 282);
                        continue;
                    default:
                        continue;
                }
                // Shared error handler. The caught Exception goes to call 50035, then the loop
                // resumes at a fixed recovery state, so a failing step does not end the method by
                // itself.
                CallTable.invoke(50035, error, new Object[0]);
                state = decodeString(99, 102, 7180);
            }
        } catch (Throwable thrown) {
            // sneakyRethrow always throws; the throw keyword here only satisfies the compiler's
            // reachability check. The caller receives the Throwable exactly as it was caught,
            // unwrapped.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Returns a String of end - start chars, each one encodedChars[start + i] XOR key. For start
     * 35 and end 38 it reads indices 35, 36 and 37 and returns three chars. If end is less than
     * start, the array size is negative and NegativeArraySizeException is thrown. A slice running
     * past the table throws ArrayIndexOutOfBoundsException. The same slice decoded with a
     * different key gives different text, so the key is as much a part of each state as the
     * indices.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];

        for (int i = 0; i < end - start; i++) {
            // The short is widened to int for the XOR, and the cast to char keeps only the low 16
            // bits of the result.
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }

        return new java.lang.String(chars);
    }

    /**
     * Converts a float measure to whole pixels for the context's display. The unit argument is a
     * seed unmasked through id 3513 and then XORed with 0x625fd3. Call 57629 receives that unit,
     * the dp value and the DisplayMetrics and returns a Float. No step is wrapped in try, so every
     * exception reaches the caller.
     */
    private static int dpToPx(Context context, float dp) throws Throwable {
        String state = decodeString(105, 108, 1489);
        int unitSeed = 0;
        DisplayMetrics metrics = null;
        Integer seed = null;
        while (true) {
            switch (SwitchKeys.hash(state) ^ 0x1abde8) {
                case 1911:
                    // seed must be stored before the step that unmasks unitSeed reads it.
                    seed = new Integer(6447058);
                    state = decodeString(108, 111, 4400);
                    continue;
                case 1965:
                    // The int cast truncates toward zero, so 10.9 becomes 10 and -10.9 becomes
                    // -10. This step needs both unitSeed and metrics already set.
                    return (int) ((Float) CallTable.invoke(57629, null,
                            new Object[]{Integer.valueOf(unitSeed & ~0x625fd3 | ~unitSeed & 0x625fd3), Float.valueOf(dp),
                            metrics}))
                            .floatValue();
                case 5771:
                    if (SwitchKeys.level() != 0) {
                        PathGuard.level();
                        state = decodeString(117, 119, 1160);
                        continue;
                    }
                    state = decodeString(119, 122, 6901);
                    continue;
                case 29761:
                    // Call 16770 on the context gives the Resources, and call 65538 on those gives
                    // the DisplayMetrics that the return step passes along.
                    metrics = (DisplayMetrics) CallTable.invoke(65538,
                            (Resources) CallTable.invoke(16770, context, new Object[0]), new Object[0]);
                    state = decodeString(111, 114, 5784);
                    continue;
                case 29793:
                    // Wrapping seed in a one-element array and reading element 0 back yields seed
                    // itself.
                    unitSeed = (Integer) CallTable.invoke(3513, (Integer) (new Object[]{seed})[0], new Object[0]);
                    state = decodeString(114, 117, 3539);
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Opens assetPath through the context's AssetManager, decodes a Bitmap from the stream and
     * then makes one more call (71290) on the stream. Any Exception in these steps goes to call
     * 50035, and the method returns null at once. A caller therefore gets either the bitmap or
     * null from these calls. A failure in the last stream call also returns null, even though the
     * bitmap was already decoded.
     */
    private static Bitmap loadAssetBitmap(Context context, String assetPath) throws Throwable {
        String state = decodeString(122, 125, 4696);
        Bitmap bitmap = null;
        InputStream stream = null;
        while (true) {
            Exception error;
            switch (SwitchKeys.hash(state) ^ 0x1aba0a) {
                case 998:
                    // The state changes only when StateGuard.level() is positive.
                    if (StateGuard.level() <= 0) {
                        SwitchKeys.level();
                        continue;
                    }
                    state = decodeString(140, 143, 98);
                    continue;
                case 1167:
                    try {
                        // Decodes from stream through id 36116, so the step that opens the stream
                        // must run first; a null stream is handed to the call as it is.
                        bitmap = (Bitmap) CallTable.invoke(36116, null, new Object[]{stream});
                    } catch (Exception ex) {
                        error = ex;
                        break;
                    }
                    if (LoopGuard.level() <= 0) {
                        PathGuard.level();
                        continue;
                    }
                    state = decodeString(131, 133, 1644);
                    continue;
                case 4366:
                    // Returns whatever bitmap holds; on the normal route it has been set by the
                    // decode step.
                    return bitmap;
                case 4554:
                    if (SwitchKeys.level() != 0) {
                        LoopGuard.level();
                        continue;
                    }
                    state = decodeString(143, 146, 6327);
                    continue;
                case 5494:
                    state = decodeString(138, 140, 1440);
                    continue;
                case 31554:
                    state = decodeString(136, 138, 1869);
                    continue;
                case 1730127:
                    try {
                        // Call 45390 on the context gives the AssetManager, and call 33403 on it
                        // with assetPath gives the stream. checkTrialDate uses id 33403 on an
                        // AssetManager in the same way.
                        stream = (InputStream) CallTable.invoke(33403,
                                (AssetManager) CallTable.invoke(45390, context, new Object[0]), new Object[]{assetPath});
                    } catch (Exception ex) {
                        error = ex;
                        break;
                    }
                    state = decodeString(133, 136, 210);
                    continue;
                case 1730132:
                    try {
                        // readStreamToString makes the same id 71290 call on its input stream.
                        CallTable.invoke(71290, stream, new Object[0]);
                    } catch (Exception ex) {
                        error = ex;
                        break;
                    }
                    state = PathGuard.level() >= 0 ? decodeString(125, 128, 2714) : decodeString(128, 131, 2793);
                    continue;
                default:
                    continue;
            }
            CallTable.invoke(50035, error, new Object[0]);
            // Any failed step ends here with null, so a caller cannot tell which step failed.
            return null;
        }
    }

    /**
     * Creates a Button with the given text and textSize and gives it a StateListDrawable
     * background built from two GradientDrawables: one registered for state_pressed and one with
     * an empty state set. Each drawable gets a colour decoded from a name, a corner value worth
     * narrowDp in whole pixels and a border whose width comes from borderDp. The text size unit,
     * typeface style and text colour are unmasked from seeds. No case catches exceptions, so any
     * failure leaves the method at once.
     */
    private static Button createStyledButton(Context context, String text, float textSize) throws Throwable {
        String state = decodeString(146, 149, 7578);
        Button button = null;
        Object[] seeds = null;
        int textColor = 0;
        Typeface typeface = null;
        int horizontalPadding = 0;
        float wideDp = 0.0F;
        StateListDrawable states = null;
        float narrowDp = 0.0F;
        short[] pressedColorChars = null;
        GradientDrawable pressed = null;
        float borderDp = 0.0F;
        int pressedColorKey = 0;
        short[] pressedBorderChars = null;
        int pressedBorderWidth = 0;
        int pressedBorderStart = 0;
        int pressedBorderKey = 0;
        short[] normalColorChars = null;
        GradientDrawable normal = null;
        int normalColorStart = 0;
        int normalColorKey = 0;
        short[] normalBorderChars = null;
        int normalBorderWidth = 0;
        int normalBorderKey = 0;
        while (true) {
            // Same dispatch as the other methods, with the constant 0x1ac1e3.
            switch (SwitchKeys.hash(state) ^ 0x1ac1e3) {
                case 32:
                    // Stores the raw numbers for pressedColorKey (slot 11), the pressed colour
                    // start (slot 9) and the pressed colour end (slot 2).
                    seeds[11] = new Integer(2365946);
                    seeds[9] = new Integer(5802421);
                    seeds[2] = new Integer(2265134);
                    state = decodeString(149, 152, 3011);
                    continue;
                case 1188:
                    {
                        int borderStart = (Integer) CallTable.invoke(3513, (Integer) seeds[7], new Object[0]);
                        int borderEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[14], new Object[0]);
                        // Sets the normal drawable's border through 85190. The width is
                        // normalBorderWidth, and the colour is the int from 25311 for a name
                        // decoded from normalBorderChars. borderStart and borderEnd are unmasked
                        // here from slots 7 and 14; the key was unmasked in case 1986. normal must
                        // already exist from case 27260, or the call receives null.
                        MethodRelay.invoke(85190, normal,
                                new Object[]{Integer.valueOf(normalBorderWidth),
                                Integer.valueOf(((Integer) CallTable.invoke(25311, null,
                                new Object[]{(String) CallTable.invoke(4816, null,
                                new Object[]{normalBorderChars,
                                Integer.valueOf(borderStart & ~0x2d2ea8 | ~borderStart & 0x2d2ea8),
                                Integer.valueOf(borderEnd & ~0x7e11f4 | ~borderEnd & 0x7e11f4),
                                Integer.valueOf(~normalBorderKey & 0x85882b | ~0x85882b & normalBorderKey)})})).intValue())});
                        // Routing only: the next state depends on SwitchKeys.level().
                        state = SwitchKeys.level() != 0 ? decodeString(220, 223, 9089) : decodeString(223, 226, 8165);
                        continue;
                    }
                case 1194:
                    // Returns the button as the earlier cases left it.
                    return button;
                case 1198:
                    {
                        // narrowDp comes from slot 17 (8.0F before call 64741). Both drawables'
                        // corner values reuse it, so this case must run before theirs. The four
                        // ints given to 4376 are horizontalPadding, px(narrowDp), px(wideDp) and
                        // px(narrowDp). Since horizontalPadding is itself px(wideDp), the first
                        // and third values match, as do the second and fourth.
                        narrowDp = (Float) CallTable.invoke(64741, (Float) seeds[17], new Object[0]);
                        CallTable.invoke(4376, button,
                                new Object[]{Integer.valueOf(horizontalPadding),
                                Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{context, Float.valueOf(narrowDp)})).intValue()),
                                Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{context, Float.valueOf(wideDp)})).intValue()),
                                Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{context, Float.valueOf(narrowDp)})).intValue())});
                        // Created here, and the registration case reads it, so this step must come
                        // first.
                        states = new StateListDrawable();
                        if (BranchGuard.level() >= 0) {
                            continue;
                        }
                        state = decodeString(164, 167, 1028);
                        continue;
                    }
                case 1986:
                    // Converts borderDp to pixels through 35423, the id this class uses for every
                    // (context, float) to pixel conversion. borderDp is set in case 30630; reading
                    // it earlier gives 0.0F and so a zero-width border.
                    normalBorderWidth = (Integer) CallTable.invoke(35423, null, new Object[]{context, Float.valueOf(borderDp)});
                    normalBorderChars = (short[]) CallTable.get(54550);
                    normalBorderKey = (Integer) CallTable.invoke(3513, (Integer) seeds[12], new Object[0]);
                    if (StateGuard.level() <= 0) {
                        BranchGuard.level();
                        state = decodeString(155, 158, 9541);
                        continue;
                    }
                    state = decodeString(158, 161, 3231);
                    continue;
                case 27201:
                    // Slot 6 holds borderDp's raw value (1.0F); slots 8 and 15 hold the raw
                    // pressedBorderKey and pressedBorderStart.
                    seeds[6] = new Float(1.0F);
                    seeds[8] = new Integer(8954519);
                    seeds[15] = new Integer(1640040);
                    state = decodeString(196, 199, 6471);
                    continue;
                case 27260:
                    {
                        int borderEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[10], new Object[0]);
                        // Sets the pressed drawable's border from pressedBorderWidth and a colour
                        // decoded through 73611, while the normal border uses 4816. Only borderEnd
                        // is unmasked here, from slot 10; the start and key come from case 29379.
                        MethodRelay.invoke(85190, pressed,
                                new Object[]{Integer.valueOf(pressedBorderWidth),
                                Integer.valueOf(((Integer) CallTable.invoke(25311, null,
                                new Object[]{(String) CallTable.invoke(73611, null,
                                new Object[]{pressedBorderChars,
                                Integer.valueOf(~pressedBorderStart & 0x190649 | ~0x190649 & pressedBorderStart),
                                Integer.valueOf(borderEnd & ~0x42b377 | ~borderEnd & 0x42b377),
                                Integer.valueOf(~pressedBorderKey & 0x88a9f0 | ~0x88a9f0 & pressedBorderKey)})})).intValue())});
                        // normal is created only after the pressed border is set. Every case that
                        // configures normal must come after this one.
                        normal = new GradientDrawable();
                        state = decodeString(161, 164, 1770);
                        continue;
                    }
                case 28257:
                    // Stores the raw numbers for the pressed border end (slot 10), normalColorKey
                    // (slot 13) and normalColorStart (slot 16). The state changes only when
                    // StateGuard.level() is positive.
                    seeds[10] = new Integer(4371312);
                    seeds[13] = new Integer(4546435);
                    seeds[16] = new Integer(2976858);
                    if (StateGuard.level() <= 0) {
                        PathGuard.level();
                        continue;
                    }
                    state = decodeString(193, 196, 4420);
                    continue;
                case 28450:
                    {
                        // The pressed entry is passed before the entry with an empty state array.
                        // StateListDrawable uses the first entry whose state set matches, and an
                        // empty set matches any state, so swapping the two would leave the pressed
                        // look unreachable. Call 83929 then puts states on the button.
                        MethodRelay.invoke(41986, states,
                                new Object[]{new int[]{android.R.attr.state_pressed}, pressed});
                        MethodRelay.invoke(41986, states, new Object[]{new int[0], normal});
                        MethodRelay.invoke(83929, button, new Object[]{states});
                        if (StateGuard.level() > 0) {
                            state = decodeString(208, 211, 6673);
                        }
                        continue;
                    }
                case 28451:
                    // Allocates 18 slots: 0 style, 1 normal colour end, 2 pressed colour end, 3
                    // wideDp (16.0F), 4 text-size unit, 5 textColor, 6 borderDp (1.0F), 7 normal
                    // border start, 8 pressed border key, 9 pressed colour start, 10 pressed
                    // border end, 11 pressed colour key, 12 normal border key, 13 normal colour
                    // key, 14 normal border end, 15 pressed border start, 16 normal colour start
                    // and 17 narrowDp (8.0F). Every seeds store in other cases depends on this
                    // array existing.
                    seeds = new Object[18];
                    seeds[4] = new Integer(3182785);
                    seeds[0] = new Integer(1127496);
                    if (SwitchKeys.level() != 0) {
                        continue;
                    }
                    state = decodeString(226, 229, 8433);
                    continue;
                case 29379:
                    pressedBorderChars = (short[]) CallTable.get(54550);
                    pressedBorderKey = (Integer) CallTable.invoke(3513, (Integer) seeds[8], new Object[0]);
                    pressedBorderStart = (Integer) CallTable.invoke(3513, (Integer) seeds[15], new Object[0]);
                    if (SwitchKeys.level() != 0) {
                        continue;
                    }
                    state = decodeString(178, 181, 6785);
                    continue;
                case 29405:
                    // The state changes only when LoopGuard.level() is positive.
                    if (LoopGuard.level() <= 0) {
                        SwitchKeys.level();
                        continue;
                    }
                    state = decodeString(229, 232, 1876);
                    continue;
                case 30433:
                    // Slot 5 holds textColor's raw value. It is negative, and it is XOR-masked
                    // when applied in case 31489. Slots 3 and 17 hold the raw wideDp and narrowDp.
                    seeds[5] = new Integer(-2331006);
                    seeds[3] = new Float(16.0F);
                    seeds[17] = new Float(8.0F);
                    if (SwitchKeys.level() == 0) {
                        state = decodeString(199, 202, 2259);
                    }
                    continue;
                case 30630:
                    {
                        // The corner value is px(narrowDp) converted to int before being boxed as
                        // a Float, so any fraction is already dropped. The same case unmasks
                        // borderDp from slot 6 and turns it into pressedBorderWidth.
                        CallTable.invoke(32504, pressed,
                                new Object[]{Float.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{context, Float.valueOf(narrowDp)})).intValue())});
                        borderDp = (Float) CallTable.invoke(64741, (Float) seeds[6], new Object[0]);
                        pressedBorderWidth = (Integer) CallTable.invoke(35423, null, new Object[]{context, Float.valueOf(borderDp)});
                        if (BranchGuard.level() >= 0) {
                            state = decodeString(181, 184, 9223);
                            continue;
                        }
                        state = decodeString(184, 187, 4539);
                        continue;
                    }
                case 30656:
                    // Stores the raw number for the normal border end. The state changes only when
                    // LoopGuard.level() is positive.
                    seeds[14] = new Integer(8262131);
                    if (LoopGuard.level() > 0) {
                        state = decodeString(173, 176, 4821);
                    }
                    continue;
                case 30763:
                    {
                        // The unit argument is the slot 4 seed XOR 0x3090c3, and textSize is
                        // passed as given. typeface is read back from the button right after, so
                        // the style call in case 32710 applies its style to whatever typeface the
                        // button has at that point.
                        int unitSeed = (Integer) CallTable.invoke(3513, (Integer) seeds[4], new Object[0]);
                        CallTable.invoke(39722, button,
                                new Object[]{Integer.valueOf(unitSeed & ~0x3090c3 | ~unitSeed & 0x3090c3),
                                Float.valueOf(textSize)});
                        typeface = (Typeface) CallTable.invoke(36871, button, new Object[0]);
                        if (BranchGuard.level() >= 0) {
                            continue;
                        }
                        state = decodeString(205, 208, 5427);
                        continue;
                    }
                case 31489:
                    {
                        // Applies textColor XOR 0x23917d. Then it unmasks wideDp from slot 3 and
                        // turns it into horizontalPadding, which the padding case needs.
                        CallTable.invoke(35992, button, new Object[]{Integer.valueOf(~textColor & 0x23917d | ~0x23917d & textColor)});
                        wideDp = (Float) CallTable.invoke(64741, (Float) seeds[3], new Object[0]);
                        horizontalPadding = (Integer) CallTable.invoke(35423, null, new Object[]{context, Float.valueOf(wideDp)});
                        if (StateGuard.level() <= 0) {
                            state = decodeString(211, 214, 6136);
                            continue;
                        }
                        state = decodeString(214, 217, 5567);
                        continue;
                    }
                case 31659:
                    // Creates the pressed drawable and reads its colour chars and key. The colour
                    // case (1711585) and the corner case (30630) both need this drawable to exist
                    // first.
                    pressed = new GradientDrawable();
                    pressedColorChars = (short[]) CallTable.get(54550);
                    pressedColorKey = (Integer) CallTable.invoke(3513, (Integer) seeds[11], new Object[0]);
                    state = decodeString(176, 178, 6715);
                    continue;
                case 31720:
                    {
                        int colorEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[1], new Object[0]);
                        // Colours the normal drawable with the int from 25311 for a name decoded
                        // through 82087, then gives it the same px(narrowDp) corner value as the
                        // pressed drawable. The colour end is unmasked here from slot 1.
                        CallTable.invoke(14092, normal,
                                new Object[]{Integer.valueOf(((Integer) CallTable.invoke(25311, null,
                                new Object[]{(String) CallTable.invoke(82087, null,
                                new Object[]{normalColorChars,
                                Integer.valueOf(~normalColorStart & 0x2d6c72 | ~0x2d6c72 & normalColorStart),
                                Integer.valueOf(colorEnd & ~0x436373 | ~colorEnd & 0x436373),
                                Integer.valueOf(~normalColorKey & 0x4557dc | ~0x4557dc & normalColorKey)})})).intValue())});
                        CallTable.invoke(32504, normal,
                                new Object[]{Float.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{context, Float.valueOf(narrowDp)})).intValue())});
                        state = decodeString(217, 220, 9938);
                        continue;
                    }
                case 31780:
                    // Reads the normal drawable's colour chars, key and start (slots 13 and 16).
                    normalColorChars = (short[]) CallTable.get(54550);
                    normalColorKey = (Integer) CallTable.invoke(3513, (Integer) seeds[13], new Object[0]);
                    normalColorStart = (Integer) CallTable.invoke(3513, (Integer) seeds[16], new Object[0]);
                    if (SwitchKeys.level() != 0) {
                        continue;
                    }
                    state = decodeString(152, 155, 9087);
                    continue;
                case 32646:
                    // Stores the raw numbers for the normal colour end (slot 1), normalBorderKey
                    // (slot 12) and the normal border start (slot 7).
                    seeds[1] = new Integer(4416372);
                    seeds[12] = new Integer(8751482);
                    seeds[7] = new Integer(2961031);
                    state = decodeString(202, 205, 1776);
                    continue;
                case 32707:
                    {
                        // Every later button step needs this instance. The text is applied
                        // straight away through 63050.
                        button = new Button(context);
                        CallTable.invoke(63050, button, new Object[]{text});
                        state = decodeString(167, 170, 6128);
                        continue;
                    }
                case 32710:
                    {
                        int styleSeed = (Integer) CallTable.invoke(3513, (Integer) seeds[0], new Object[0]);
                        // Applies the style seed from slot 0 XOR 0x113449 together with the
                        // typeface read in case 30763. It also unmasks the raw textColor from slot
                        // 5.
                        CallTable.invoke(93344, button,
                                new Object[]{typeface, Integer.valueOf(styleSeed & ~0x113449 | ~styleSeed & 0x113449)});
                        textColor = (Integer) CallTable.invoke(3513, (Integer) seeds[5], new Object[0]);
                        if (StateGuard.level() <= 0) {
                            state = decodeString(187, 190, 3588);
                            continue;
                        }
                        state = decodeString(190, 193, 9364);
                        continue;
                    }
                case 1711585:
                    {
                        int colorStart = (Integer) CallTable.invoke(3513, (Integer) seeds[9], new Object[0]);
                        int colorEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[2], new Object[0]);
                        // Colours the pressed drawable. The start and end are unmasked here from
                        // slots 9 and 2, and the key comes from case 31659.
                        CallTable.invoke(14092, pressed,
                                new Object[]{Integer.valueOf(((Integer) CallTable.invoke(25311, null,
                                new Object[]{(String) CallTable.invoke(82087, null,
                                new Object[]{pressedColorChars,
                                Integer.valueOf(colorStart & ~0x5889af | ~colorStart & 0x5889af),
                                Integer.valueOf(colorEnd & ~0x229029 | ~colorEnd & 0x229029),
                                Integer.valueOf(~pressedColorKey & 0x241b7b | ~0x241b7b & pressedColorKey)})})).intValue())});
                        state = decodeString(170, 173, 3096);
                        continue;
                    }
                default:
                    continue;
            }
        }
    }

    /**
     * Copies all bytes from is into a ByteArrayOutputStream through a 1024-byte buffer. It then
     * makes call 71290 on is and call 45030 on output, and returns the String from call 52042 on
     * output. Only IOException is caught per step; the handler below the switch picks a state and
     * keeps looping, and any other exception reaches the caller. This is one of the class's two
     * public methods.
     */
    public static String readStreamToString(InputStream is) throws Throwable {
        String state = decodeString(232, 235, 5806);
        int count = 0;
        byte[] buffer = null;
        ByteArrayOutputStream output = null;
        while (true) {
            IOException error;
            switch (SwitchKeys.hash(state) ^ 0x1aabd7) {
                case 107:
                    // The buffer is allocated once and reused for every read. A 2500-byte input
                    // read in full chunks takes reads of 1024, 1024 and 452 bytes, then the -1
                    // that ends the loop.
                    buffer = new byte[1024];
                    if (LoopGuard.level() <= 0) {
                        BranchGuard.level();
                        continue;
                    }
                    state = decodeString(254, 257, 6207);
                    continue;
                case 170:
                    try {
                        // Writes only buffer[0..count), so a short read never copies bytes left
                        // over from the previous pass.
                        MethodRelay.invoke(94128, output,
                                new Object[]{buffer, Integer.valueOf(0), Integer.valueOf(count)});
                    } catch (IOException ex) {
                        error = ex;
                        break;
                    }
                    state = decodeString(244, 247, 4682);
                    continue;
                case 1259:
                    try {
                        // Call 45030 on output, made inside the same IOException handling as the
                        // other stream steps.
                        MethodRelay.invoke(45030, output, new Object[0]);
                    } catch (IOException ex) {
                        error = ex;
                        break;
                    }
                    if (BranchGuard.level() >= 0) {
                        PathGuard.level();
                        continue;
                    }
                    state = decodeString(241, 244, 10103);
                    continue;
                case 1373:
                case 7605:
                case 1734506:
                    // Three hashes share this routing step. It changes state only when
                    // BranchGuard.level() is negative.
                    if (BranchGuard.level() >= 0) {
                        PathGuard.level();
                        continue;
                    }
                    state = decodeString(275, 278, 7432);
                    continue;
                case 3149:
                    state = decodeString(257, 260, 458);
                    continue;
                case 3190:
                    // The result is whatever call 52042 produces from output's collected bytes.
                    return (String) MethodRelay.invoke(52042, output, new Object[0]);
                case 4597:
                    state = decodeString(252, 254, 7304);
                    continue;
                case 1734613:
                    // -1 is InputStream.read's end-of-stream value, and here it leads to the
                    // finishing path. Any other count falls through into the next case label and
                    // continues the copy loop.
                    if (count == -1) {
                        if (SwitchKeys.level() != 0) {
                            LoopGuard.level();
                            continue;
                        }
                        state = decodeString(238, 241, 1971);
                        continue;
                    }
                case 5495:
                    state = decodeString(263, 266, 6863);
                    continue;
                case 6485:
                    try {
                        // The read fills buffer, and its count decides both how much is written
                        // and when the loop stops.
                        count = (Integer) MethodRelay.invoke(84141, is, new Object[]{buffer});
                    } catch (IOException ex) {
                        error = ex;
                        break;
                    }
                    if (SwitchKeys.level() != 0) {
                        SwitchKeys.level();
                        state = decodeString(247, 250, 2032);
                        continue;
                    }
                    state = decodeString(250, 252, 9893);
                    continue;
                case 6487:
                    try {
                        // loadAssetBitmap makes the same id 71290 call on its stream.
                        CallTable.invoke(71290, is, new Object[0]);
                    } catch (IOException ex) {
                        error = ex;
                        break;
                    }
                    state = decodeString(235, 238, 115);
                    continue;
                case 7379:
                    if (SwitchKeys.level() != 0) {
                        StateGuard.level();
                        state = decodeString(269, 272, 1493);
                        continue;
                    }
                    state = decodeString(272, 275, 1884);
                    continue;
                case 7634:
                    state = decodeString(278, 281, 2606);
                    continue;
                case 28253:
                    // The output must exist before the write and the final String call read it.
                    // The state changes only when StateGuard.level() is positive.
                    output = new ByteArrayOutputStream();
                    if (StateGuard.level() > 0) {
                        state = decodeString(260, 263, 3762);
                    }
                    continue;
                case 28314:
                case 1734483:
                    state = decodeString(281, 284, 3104);
                    continue;
                default:
                    continue;
            }
            // IOException handler. Nothing is logged or rethrown; the loop either keeps the
            // current state or moves to a fixed recovery state.
            if (LoopGuard.level() <= 0) {
                PathGuard.level();
                continue;
            }
            state = decodeString(266, 269, 2204);
        }
    }

    /**
     * Builds a Cipher from a transformation name decoded with XOR-masked numbers and initialises
     * it with a mode int and the key from call 8988 for keyStringBase64. It then runs the cipher
     * over the bytes that call 44269 returns for encryptedStringBase64 with flag 0. The resulting
     * bytes become a String before a final call 10944. Nothing is caught, so any exception from
     * these calls reaches the caller.
     */
    private static String decryptString(String encryptedStringBase64, String keyStringBase64) throws Throwable {
        String state = decodeString(284, 287, 2596);
        // Four slots: 0 cipherMode, 1 transformationKey, 2 transformationEnd and 3
        // transformationStart. The case that allocates them must run before any store into them.
        Object[] seeds = null;
        SecretKeySpec keySpec = null;
        short[] transformationChars = null;
        int transformationKey = 0;
        int transformationStart = 0;
        int transformationEnd = 0;
        Cipher cipher = null;
        int cipherMode = 0;
        while (true) {
            switch (SwitchKeys.hash(state) ^ 0x1aabdb) {
                case 59:
                    seeds[2] = new Integer(8662193);
                    // Routing after storing slot 2: the next state depends on StateGuard.level().
                    state = StateGuard.level() <= 0 ? decodeString(287, 289, 4401) : decodeString(301, 304, 7196);
                    continue;
                case 128:
                    state = decodeString(342, 345, 8933);
                    continue;
                case 1248:
                    // The key is cast to SecretKey and then to SecretKeySpec. A key of any other
                    // SecretKey class makes this step throw ClassCastException.
                    keySpec = (SecretKeySpec) (SecretKey) MethodRelay.invoke(8988, null, new Object[]{keyStringBase64});
                    if (SwitchKeys.level() != 0) {
                        BranchGuard.level();
                        state = decodeString(310, 313, 9068);
                        continue;
                    }
                    state = decodeString(313, 316, 4102);
                    continue;
                case 4472:
                    if (StateGuard.level() > 0) {
                        state = decodeString(330, 333, 4589);
                    }
                    continue;
                case 5466:
                    transformationKey = (Integer) CallTable.invoke(3513, (Integer) seeds[1], new Object[0]);
                    state = decodeString(292, 295, 4204);
                    continue;
                case 5531:
                    seeds = new Object[4];
                    state = decodeString(319, 321, 5415);
                    continue;
                case 5714:
                    // transformationStart comes from slot 3, which case 27324 stores.
                    transformationStart = (Integer) CallTable.invoke(3513, (Integer) seeds[3], new Object[0]);
                    if (PathGuard.level() >= 0) {
                        state = decodeString(336, 339, 3970);
                        continue;
                    }
                    state = decodeString(339, 342, 5534);
                    continue;
                case 5715:
                    transformationEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[2], new Object[0]);
                    if (LoopGuard.level() <= 0) {
                        BranchGuard.level();
                        continue;
                    }
                    state = decodeString(289, 292, 1610);
                    continue;
                case 7429:
                    state = decodeString(298, 301, 8199);
                    continue;
                case 7450:
                    seeds[0] = new Integer(3725836);
                    if (BranchGuard.level() < 0) {
                        state = decodeString(307, 310, 3180);
                    }
                    continue;
                case 25235:
                    // Innermost first: call 44269 with encryptedStringBase64 and 0 gives the input
                    // bytes, and call 6733 on cipher turns them into output bytes. new
                    // String(byte[]) decodes those with the platform default charset, and call
                    // 10944 is made on the result. This step needs the cipher already initialised
                    // by case 27090.
                    return (String) MethodRelay.invoke(10944,
                            new String((byte[]) MethodRelay.invoke(6733, cipher,
                            new Object[]{(byte[]) MethodRelay.invoke(44269, null,
                            new Object[]{encryptedStringBase64, Integer.valueOf(0)})})), new Object[0]);
                case 27090:
                    {
                        // Initialises the cipher with cipherMode XOR 0x38da0e and keySpec. Both
                        // must be set first, by cases 27286 and 1248, or the call receives 0 and
                        // null.
                        MethodRelay.invoke(93230, cipher,
                                new Object[]{Integer.valueOf(~cipherMode & 0x38da0e | ~0x38da0e & cipherMode), keySpec});
                        state = decodeString(316, 319, 3148);
                        continue;
                    }
                case 27285:
                    // Uses the decoder id 69450 to get the transformation name from
                    // transformationChars, then asks call 52208 for the Cipher. All three
                    // transformation numbers must already be unmasked.
                    cipher = (Cipher) MethodRelay.invoke(52208, null,
                            new Object[]{(String) CallTable.invoke(69450, null,
                            new Object[]{transformationChars,
                            Integer.valueOf(~transformationStart & 0x540a99 | ~0x540a99 & transformationStart),
                            Integer.valueOf(~transformationEnd & 0x842cb2 | ~0x842cb2 & transformationEnd),
                            Integer.valueOf(~transformationKey & 0xe6416 | ~0xe6416 & transformationKey)})});
                    state = decodeString(295, 298, 126);
                    continue;
                case 27286:
                    // cipherMode is unmasked from slot 0, which case 7450 stores.
                    cipherMode = (Integer) CallTable.invoke(3513, (Integer) seeds[0], new Object[0]);
                    if (LoopGuard.level() <= 0) {
                        SwitchKeys.level();
                        state = decodeString(324, 327, 1152);
                        continue;
                    }
                    state = decodeString(327, 330, 5531);
                    continue;
                case 27324:
                    seeds[3] = new Integer(5507759);
                    if (SwitchKeys.level() == 0) {
                        state = decodeString(304, 307, 2933);
                    }
                    continue;
                case 28317:
                    // The transformation chars come from the same CallTable id 54550 that every
                    // decoder input in this class uses.
                    transformationChars = (short[]) CallTable.get(54550);
                    state = decodeString(321, 324, 5527);
                    continue;
                case 1734584:
                    seeds[1] = new Integer(945356);
                    state = decodeString(333, 336, 0);
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Turns keyStringBase64 into bytes through call 9414, passing a decoded charset name. It gives
     * all of those bytes to call 6444 on a MessageDigest made from a decoded algorithm name, then
     * wraps the array from call 76149 in a SecretKeySpec under a third decoded name. The
     * SecretKeySpec constructor throws IllegalArgumentException for a null or empty key array or a
     * null algorithm. Nothing is caught here.
     */
    private static SecretKey deriveSecretKey(String keyStringBase64) throws Throwable {
        String state = decodeString(345, 348, 631);
        // Nine slots: 0 algorithmKey, 1 digestEnd, 2 charsetEnd, 3 algorithmEnd, 4 charsetStart, 5
        // charsetKey, 6 digestKey, 7 digestStart and 8 algorithmStart. All are filled by separate
        // cases that need the allocation case to run first.
        Object[] seeds = null;
        short[] digestChars = null;
        int digestKey = 0;
        int digestStart = 0;
        int digestEnd = 0;
        MessageDigest digest = null;
        short[] charsetChars = null;
        int charsetKey = 0;
        int charsetStart = 0;
        int charsetEnd = 0;
        byte[] keyBytes = null;
        byte[] hash = null;
        short[] algorithmChars = null;
        int algorithmKey = 0;
        int algorithmStart = 0;
        int algorithmEnd = 0;
        while (true) {
            switch (SwitchKeys.hash(state) ^ 0x1aaf04) {
                case 153:
                    seeds[0] = new Integer(8326380);
                    if (StateGuard.level() <= 0) {
                        LoopGuard.level();
                        state = decodeString(348, 351, 3004);
                        continue;
                    }
                    state = decodeString(416, 419, 6030);
                    continue;
                case 387:
                    seeds[2] = new Integer(1730874);
                    if (PathGuard.level() < 0) {
                        state = decodeString(374, 377, 9790);
                    }
                    continue;
                case 452:
                    seeds[8] = new Integer(5347378);
                    // Routing after storing slot 8: the next state depends on LoopGuard.level().
                    state = LoopGuard.level() <= 0 ? decodeString(391, 394, 8127) : decodeString(394, 397, 8799);
                    continue;
                case 1127:
                    {
                        // Passes keyBytes with offset 0 and its full length. keyBytes.length is
                        // read directly, so a null keyBytes (case 27240 not yet run) throws
                        // NullPointerException here.
                        MethodRelay.invoke(6444, digest,
                                new Object[]{keyBytes, Integer.valueOf(0), Integer.valueOf(keyBytes.length)});
                        if (LoopGuard.level() <= 0) {
                            StateGuard.level();
                            continue;
                        }
                        state = decodeString(419, 422, 8792);
                        continue;
                    }
                case 2084:
                    // The digest name is decoded through 69450 from digestChars. digestStart,
                    // digestEnd and digestKey must all be unmasked beforehand.
                    digest = (MessageDigest) MethodRelay.invoke(33146, null,
                            new Object[]{(String) CallTable.invoke(69450, null,
                            new Object[]{digestChars, Integer.valueOf(~digestStart & 0x69e6d2 | ~0x69e6d2 & digestStart),
                            Integer.valueOf(~digestEnd & 0x80a39c | ~0x80a39c & digestEnd),
                            Integer.valueOf(~digestKey & 0x7fa5de | ~0x7fa5de & digestKey)})});
                    state = decodeString(351, 353, 2016);
                    continue;
                case 2114:
                    seeds[7] = new Integer(6940395);
                    state = decodeString(365, 368, 7057);
                    continue;
                case 2264:
                    digestEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[1], new Object[0]);
                    state = decodeString(431, 434, 618);
                    continue;
                case 2271:
                    // hash becomes the key material. The returned SecretKeySpec holds exactly
                    // these bytes, so the key length follows whatever call 76149 returns.
                    hash = (byte[]) MethodRelay.invoke(76149, digest, new Object[0]);
                    if (BranchGuard.level() >= 0) {
                        continue;
                    }
                    state = decodeString(422, 425, 2874);
                    continue;
                case 2296:
                    algorithmKey = (Integer) CallTable.invoke(3513, (Integer) seeds[0], new Object[0]);
                    state = decodeString(440, 443, 91);
                    continue;
                case 4423:
                    digestStart = (Integer) CallTable.invoke(3513, (Integer) seeds[7], new Object[0]);
                    state = decodeString(405, 408, 6999);
                    continue;
                case 4812:
                    algorithmChars = (short[]) CallTable.get(54550);
                    state = decodeString(368, 371, 4063);
                    continue;
                case 5569:
                    charsetKey = (Integer) CallTable.invoke(3513, (Integer) seeds[5], new Object[0]);
                    if (LoopGuard.level() > 0) {
                        state = decodeString(353, 356, 2182);
                    }
                    continue;
                case 6530:
                    algorithmEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[3], new Object[0]);
                    state = decodeString(388, 391, 6749);
                    continue;
                case 7239:
                    seeds[3] = new Integer(6590186);
                    if (PathGuard.level() >= 0) {
                        LoopGuard.level();
                        continue;
                    }
                    state = decodeString(362, 365, 5416);
                    continue;
                case 7269:
                    digestKey = (Integer) CallTable.invoke(3513, (Integer) seeds[6], new Object[0]);
                    if (LoopGuard.level() <= 0) {
                        state = decodeString(434, 437, 7935);
                        continue;
                    }
                    state = decodeString(437, 440, 2523);
                    continue;
                case 26123:
                    // The last mask is written as (~k & C) | (k & ~C), which is still k XOR C.
                    // algorithmChars and all three algorithm numbers must be set first.
                    return new SecretKeySpec(hash,
                            (String) CallTable.invoke(69450, null,
                            new Object[]{algorithmChars, Integer.valueOf(algorithmStart & ~0x519877 | ~algorithmStart & 0x519877),
                            Integer.valueOf(algorithmEnd & ~0x648ee9 | ~algorithmEnd & 0x648ee9),
                            Integer.valueOf(~algorithmKey & 0x7f0d66 | algorithmKey & ~0x7f0d66)}));
                case 26307:
                    if (PathGuard.level() < 0) {
                        state = decodeString(443, 446, 4009);
                    }
                    continue;
                case 26336:
                    seeds[4] = new Integer(1332591);
                    if (SwitchKeys.level() != 0) {
                        SwitchKeys.level();
                        continue;
                    }
                    state = decodeString(377, 380, 1627);
                    continue;
                case 26568:
                    seeds[1] = new Integer(8430491);
                    state = decodeString(356, 359, 4317);
                    continue;
                case 27144:
                    if (StateGuard.level() <= 0) {
                        LoopGuard.level();
                        state = decodeString(408, 411, 9437);
                        continue;
                    }
                    state = decodeString(411, 413, 3848);
                    continue;
                case 27156:
                    seeds = new Object[9];
                    if (PathGuard.level() >= 0) {
                        PathGuard.level();
                        state = decodeString(383, 386, 7433);
                        continue;
                    }
                    state = decodeString(386, 388, 1730);
                    continue;
                case 27240:
                    // Call 9414 on the key string itself, with a charset name decoded from
                    // charsetChars, gives keyBytes.
                    keyBytes = (byte[]) MethodRelay.invoke(9414, keyStringBase64,
                            new Object[]{(String) CallTable.invoke(73611, null,
                            new Object[]{charsetChars, Integer.valueOf(~charsetStart & 0x14552f | ~0x14552f & charsetStart),
                            Integer.valueOf(~charsetEnd & 0x1a693f | ~0x1a693f & charsetEnd),
                            Integer.valueOf(~charsetKey & 0x83b6d | ~0x83b6d & charsetKey)})});
                    state = decodeString(413, 416, 8955);
                    continue;
                case 27276:
                    charsetStart = (Integer) CallTable.invoke(3513, (Integer) seeds[4], new Object[0]);
                    state = decodeString(428, 431, 6362);
                    continue;
                case 27329:
                    seeds[5] = new Integer(536835);
                    state = decodeString(359, 362, 7130);
                    continue;
                case 27963:
                    charsetEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[2], new Object[0]);
                    state = decodeString(425, 428, 1007);
                    continue;
                case 28397:
                    algorithmStart = (Integer) CallTable.invoke(3513, (Integer) seeds[8], new Object[0]);
                    if (BranchGuard.level() >= 0) {
                        BranchGuard.level();
                        continue;
                    }
                    state = decodeString(380, 383, 3416);
                    continue;
                case 1733467:
                    digestChars = (short[]) CallTable.get(54550);
                    if (BranchGuard.level() >= 0) {
                        state = decodeString(397, 399, 3690);
                        continue;
                    }
                    state = decodeString(399, 402, 739);
                    continue;
                case 1733499:
                    charsetChars = (short[]) CallTable.get(54550);
                    if (StateGuard.level() <= 0) {
                        StateGuard.level();
                        continue;
                    }
                    state = decodeString(371, 374, 10143);
                    continue;
                case 1733868:
                    seeds[6] = new Integer(8365880);
                    state = decodeString(402, 405, 1931);
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Builds the dialog's view tree. A FrameLayout holds a card LinearLayout and an ImageView. The
     * card holds a body with a title, a message and a row of two buttons. Title, message and both
     * button labels come from fields of content whose names are decoded. The tree is attached to a
     * HubDialog and a SlideInRunnable is posted on the frame. Steps inside try go to a handler
     * that calls 6655 on iconView with iconFlag and then 50035. The other steps propagate their
     * exceptions.
     */
    private static void showHubDialog(Activity activity, JSONObject content) throws Throwable {
        Button dismissButton = null;
        String state = decodeString(446, 449, 2325);
        LinearLayout card = null;
        // Layout slots in the 33-entry array: 1 card corner (12.0F), 6 width seed, 8 seed for one,
        // 9 spacing (16.0F), 10 icon lift (40.0F), 15 button weight (1.0F), 18 icon size (80.0F),
        // 19 title size (18.0F), 23 height seed, 24 icon padding (8.0F), 26 body top margin
        // (30.0F), 28 dismiss margin (8.0F), 21 post delay and 32 icon flag seed. The text and
        // colour slots are listed where the array is allocated.
        Object[] seeds = null;
        int one = 0;
        int matchParent = 0;
        int iconFlagSeed = 0;
        GradientDrawable cardBackground = null;
        int iconStart = 0;
        int iconFlag = 0;
        FrameLayout frame = null;
        int iconEnd = 0;
        int spUnit = 0;
        float spacing = 0.0F;
        short[] titleChars = null;
        TextView messageView = null;
        int messageKey = 0;
        Button actionButton = null;
        short[] dismissLabelChars = null;
        ImageView iconView = null;
        short[] iconChars = null;
        Bitmap icon = null;
        TextView titleView = null;
        int titleKey = 0;
        float messageSize = 0.0F;
        int dismissLabelKey = 0;
        HubDialog dialog = null;
        int wrapContent = 0;
        FrameLayout.LayoutParams iconParams = null;
        int iconKey = 0;
        float iconPadding = 0.0F;
        float titleSize = 0.0F;
        int titleStart = 0;
        LinearLayout buttonRow = null;
        int dismissLabelStart = 0;
        short[] messageChars = null;
        float buttonWeight = 0.0F;
        LinearLayout body = null;
        int textColor = 0;
        while (true) {
            Exception error;
            switch (SwitchKeys.hash(state) ^ 0x1aab26) {
                case 122:
                    try {
                        // Call 6655 with iconFlag on iconView. The error handler makes the same
                        // call, so both need iconView built (case 7652) and iconFlag set (case
                        // 25101) to pass real values.
                        MethodRelay.invoke(6655, iconView, new Object[]{Integer.valueOf(iconFlag)});
                    } catch (Exception ex) {
                        error = ex;
                        break;
                    }
                    if (SwitchKeys.level() != 0) {
                        PathGuard.level();
                        state = decodeString(449, 452, 1148);
                        continue;
                    }
                    state = decodeString(538, 541, 4946);
                    continue;
                case 482:
                    try {
                        // Sets the loaded icon on iconView. This case is reached only through the
                        // non-null branch.
                        MethodRelay.invoke(43401, iconView, new Object[]{icon});
                    } catch (Exception ex) {
                        error = ex;
                        break;
                    }
                    if (PathGuard.level() >= 0) {
                        SwitchKeys.level();
                        continue;
                    }
                    state = decodeString(521, 524, 550);
                    continue;
                case 1059:
                    try {
                        // iconEnd is unmasked from slot 25, the last of the icon decoder's
                        // numbers.
                        iconEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[25], new Object[0]);
                    } catch (Exception ex) {
                        error = ex;
                        break;
                    }
                    state = decodeString(541, 544, 9718);
                    continue;
                case 1734631:
                    // A non-null icon chooses the next state from LoopGuard.level(). A null icon
                    // falls through into case 3096 and takes its state instead, so no image is
                    // set.
                    if (icon != null) {
                        state = LoopGuard.level() <= 0 ? decodeString(495, 498, 1961) : decodeString(498, 501, 9192);
                        continue;
                    }
                case 3096:
                    if (BranchGuard.level() >= 0) {
                        LoopGuard.level();
                        state = decodeString(598, 601, 3499);
                        continue;
                    }
                    state = decodeString(601, 604, 1587);
                    continue;
                case 3142:
                    {
                        frame = new FrameLayout(activity);
                        // The frame is sized with matchParent and wrapContent, so case 5464 must
                        // already have run. The body gets a top margin of px(seeds[26]), which
                        // pushes it down inside the card.
                        MethodRelay.invoke(82275, frame, new Object[]{new FrameLayout.LayoutParams(matchParent, wrapContent)});
                        body = new LinearLayout(activity);
                        LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(matchParent, wrapContent);
                        bodyParams.topMargin = (Integer) CallTable.invoke(35423, null,
                                new Object[]{activity,
                                Float.valueOf(((Float) CallTable.invoke(64741, (Float) seeds[26], new Object[0]))
                                .floatValue())});
                        MethodRelay.invoke(92229, body, new Object[]{bodyParams});
                        if (BranchGuard.level() >= 0) {
                            SwitchKeys.level();
                            continue;
                        }
                        state = decodeString(567, 570, 159);
                        continue;
                    }
                case 3165:
                    try {
                        // Call 47761 receives the activity and an asset-like name decoded through
                        // 73611. A throw here goes to the error handler and leaves icon null.
                        icon = (Bitmap) MethodRelay.invoke(47761, null,
                                new Object[]{activity,
                                (String) CallTable.invoke(73611, null,
                                new Object[]{iconChars, Integer.valueOf(~iconStart & 0x5532f0 | ~0x5532f0 & iconStart),
                                Integer.valueOf(~iconEnd & 0x51e514 | ~0x51e514 & iconEnd),
                                Integer.valueOf(~iconKey & 0x449b10 | ~0x449b10 & iconKey)})});
                    } catch (Exception ex) {
                        error = ex;
                        break;
                    }
                    state = decodeString(544, 546, 8714);
                    continue;
                case 4516:
                    state = decodeString(589, 592, 1111);
                    continue;
                case 4801:
                    {
                        int titleEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[29], new Object[0]);
                        // Decodes the title field name, reads that field of content through 54642,
                        // turns it into a Spanned through 68821 and sets it with 1597. This case
                        // has no try, so whatever those calls throw for a missing field leaves
                        // showHubDialog.
                        InvokeBridge.invoke(1597, titleView,
                                new Object[]{(Spanned) InvokeBridge.invoke(68821, null,
                                new Object[]{(String) CallTable.invoke(54642, content,
                                new Object[]{(String) CallTable.invoke(73611, null,
                                new Object[]{titleChars, Integer.valueOf(~titleStart & 0x48072d | ~0x48072d & titleStart),
                                Integer.valueOf(titleEnd & ~0x33adca | ~titleEnd & 0x33adca),
                                Integer.valueOf(~titleKey & 0x239d32 | ~0x239d32 & titleKey)})})})});
                        // messageView is created here, and its decoder chars and key are prepared
                        // for case 6183.
                        messageView = new TextView(activity);
                        MethodRelay.invoke(91221, messageView, new Object[]{new LinearLayout.LayoutParams(matchParent, wrapContent)});
                        messageChars = (short[]) CallTable.get(54550);
                        messageKey = (Integer) CallTable.invoke(3513, (Integer) seeds[4], new Object[0]);
                        if (StateGuard.level() <= 0) {
                            continue;
                        }
                        state = decodeString(564, 567, 2832);
                        continue;
                    }
                case 5390:
                    // Text and colour slots: 0, 16 and 14 are the action label start, end and key.
                    // 17, 3 and 22 are the dismiss label start, end and key. 31, 29 and 11 are the
                    // title start, end and key. 12, 27 and 4 are the message start, end and key.
                    // 13, 25 and 7 are the icon start, end and key. Slot 2 is the sp unit, 5 the
                    // message size (14.0F), 20 the message gravity seed and 30 the text colour
                    // seed.
                    seeds = new Object[33];
                    seeds[6] = new Integer(-9446373);
                    seeds[23] = new Integer(-1107152);
                    seeds[8] = new Integer(1537037);
                    seeds[1] = new Float(12.0F);
                    seeds[18] = new Float(80.0F);
                    if (SwitchKeys.level() != 0) {
                        continue;
                    }
                    state = decodeString(535, 538, 1866);
                    continue;
                case 5464:
                    {
                        dialog = new HubDialog(activity);
                        card = new LinearLayout(activity);
                        int widthSeed = (Integer) CallTable.invoke(3513, (Integer) seeds[6], new Object[0]);
                        // Both values are a seed XOR a constant. Every LayoutParams built later
                        // uses them, so this case must come before all the layout steps.
                        matchParent = ~widthSeed & 0x9023e4 | widthSeed & ~0x9023e4;
                        int heightSeed = (Integer) CallTable.invoke(3513, (Integer) seeds[23], new Object[0]);
                        wrapContent = ~heightSeed & 0x10e4ce | heightSeed & ~0x10e4ce;
                        if (BranchGuard.level() >= 0) {
                            continue;
                        }
                        state = decodeString(524, 527, 9144);
                        continue;
                    }
                case 5473:
                case 7584:
                case 25164:
                    // Three hashes share this routing step.
                    state = SwitchKeys.level() != 0 ? decodeString(592, 595, 652) : decodeString(595, 598, 4935);
                    continue;
                case 5479:
                    {
                        // A negative top margin moves the icon up by px(seeds[10]) past its
                        // FrameLayout position. Because iconParams has gravity 49, the icon stays
                        // horizontally centred while it is lifted.
                        iconParams.topMargin = -((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity,
                                Float.valueOf(((Float) CallTable.invoke(64741, (Float) seeds[10], new Object[0]))
                                .floatValue())})).intValue();
                        MethodRelay.invoke(88594, iconView, new Object[]{iconParams});
                        // The icon flag seed is read here and XOR-masked with 0x7abe5a in case
                        // 25101.
                        iconFlagSeed = (Integer) CallTable.invoke(3513, (Integer) seeds[32], new Object[0]);
                        if (PathGuard.level() >= 0) {
                            SwitchKeys.level();
                            continue;
                        }
                        state = decodeString(572, 575, 3327);
                        continue;
                    }
                case 5511:
                    {
                        MethodRelay.invoke(4816, buttonRow,
                                new Object[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(0)});
                        short[] actionLabelChars = (short[]) CallTable.get(54550);
                        int actionLabelKey = (Integer) CallTable.invoke(3513, (Integer) seeds[14], new Object[0]);
                        int actionLabelStart = (Integer) CallTable.invoke(3513, (Integer) seeds[0], new Object[0]);
                        int actionLabelEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[16], new Object[0]);
                        // Call 47468 gets the activity, the label from content and messageSize,
                        // the same argument shape as createStyledButton's (Context, String,
                        // float). messageSize must be set by case 6183 first; otherwise it passes
                        // 0.0F.
                        actionButton = (Button) InvokeBridge.invoke(47468, null,
                                new Object[]{activity,
                                (String) CallTable.invoke(54642, content,
                                new Object[]{(String) CallTable.invoke(73611, null,
                                new Object[]{actionLabelChars,
                                Integer.valueOf(actionLabelStart & ~0x3aeec2 | ~actionLabelStart & 0x3aeec2),
                                Integer.valueOf(actionLabelEnd & ~0x6dafb4 | ~actionLabelEnd & 0x6dafb4),
                                Integer.valueOf(~actionLabelKey & 0x22231f | actionLabelKey & ~0x22231f)})}),
                                Float.valueOf(messageSize)});
                        if (StateGuard.level() <= 0) {
                            continue;
                        }
                        state = decodeString(575, 577, 3572);
                        continue;
                    }
                case 5871:
                    {
                        MethodRelay.invoke(92229, card, new Object[]{new LinearLayout.LayoutParams(matchParent, wrapContent)});
                        int orientationSeed = (Integer) CallTable.invoke(3513, (Integer) seeds[8], new Object[0]);
                        // one is a seed XOR 0x17740c. It is reused for the card and body
                        // orientation calls, the icon background call, the title gravity call and
                        // the title typeface style.
                        one = ~orientationSeed & 0x17740c | orientationSeed & ~0x17740c;
                        MethodRelay.invoke(96963, card, new Object[]{Integer.valueOf(one)});
                        cardBackground = new GradientDrawable();
                        // cardBackground receives matchParent as its 14092 argument. Any change to
                        // how matchParent is derived changes this argument too.
                        CallTable.invoke(14092, cardBackground, new Object[]{Integer.valueOf(matchParent)});
                        if (PathGuard.level() >= 0) {
                            state = decodeString(527, 530, 6016);
                            continue;
                        }
                        state = decodeString(530, 533, 7291);
                        continue;
                    }
                case 6183:
                    {
                        int messageStart = (Integer) CallTable.invoke(3513, (Integer) seeds[12], new Object[0]);
                        int messageEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[27], new Object[0]);
                        // Sets the message text the same way as the title, through decoder 69450,
                        // with start and end unmasked here from slots 12 and 27. It then applies
                        // messageSize in spUnit and textColor, so case 1734598 must have run
                        // first.
                        InvokeBridge.invoke(1597, messageView,
                                new Object[]{(Spanned) InvokeBridge.invoke(68821, null,
                                new Object[]{(String) CallTable.invoke(54642, content,
                                new Object[]{(String) CallTable.invoke(69450, null,
                                new Object[]{messageChars,
                                Integer.valueOf(messageStart & ~0x4c00f8 | ~messageStart & 0x4c00f8),
                                Integer.valueOf(messageEnd & ~0x80e9a | ~messageEnd & 0x80e9a),
                                Integer.valueOf(~messageKey & 0x842023 | ~0x842023 & messageKey)})})})});
                        messageSize = (Float) CallTable.invoke(64741, (Float) seeds[5], new Object[0]);
                        InvokeBridge.invoke(61373, messageView, new Object[]{Integer.valueOf(spUnit), Float.valueOf(messageSize)});
                        InvokeBridge.invoke(75542, messageView, new Object[]{Integer.valueOf(textColor)});
                        if (BranchGuard.level() >= 0) {
                            continue;
                        }
                        state = decodeString(570, 572, 4364);
                        continue;
                    }
                case 6617:
                    {
                        MethodRelay.invoke(26707, iconView,
                                new Object[]{(ImageView.ScaleType) MethodRelay.get(31223)});
                        GradientDrawable iconBackground = new GradientDrawable();
                        MethodRelay.invoke(26446, iconBackground, new Object[]{Integer.valueOf(one)});
                        MethodRelay.invoke(37575, iconView, new Object[]{iconBackground});
                        iconPadding = (Float) CallTable.invoke(64741, (Float) seeds[24], new Object[0]);
                        MethodRelay.invoke(96191, iconView,
                                new Object[]{Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(iconPadding)})).intValue()),
                                Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(iconPadding)})).intValue()),
                                Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(iconPadding)})).intValue()),
                                Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(iconPadding)})).intValue())});
                        state = decodeString(460, 463, 6512);
                        continue;
                    }
                case 7439:
                    try {
                        // Reading from CallTable id 54550 is the only step here inside a try; a
                        // throw goes to the shared error handler.
                        iconChars = (short[]) CallTable.get(54550);
                    } catch (Exception ex) {
                        error = ex;
                        break;
                    }
                    if (StateGuard.level() <= 0) {
                        state = decodeString(489, 492, 2762);
                        continue;
                    }
                    state = decodeString(492, 495, 1916);
                    continue;
                case 7491:
                    seeds[20] = new Integer(1182993);
                    // Stores the raw numbers for the message gravity (slot 20), the action label
                    // key, start and end (slots 14, 0 and 16), the button weight (slot 15) and the
                    // dismiss label key (slot 22).
                    seeds[14] = new Integer(2239020);
                    seeds[0] = new Integer(3862177);
                    seeds[16] = new Integer(7188408);
                    seeds[15] = new Float(1.0F);
                    seeds[22] = new Integer(5065155);
                    state = StateGuard.level() <= 0 ? decodeString(452, 455, 8294) : decodeString(455, 457, 191);
                    continue;
                case 7495:
                    {
                        int dismissLabelEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[3], new Object[0]);
                        // Builds the dismiss button with spacing in the size position, where the
                        // action button gets messageSize, so spacing controls both padding and
                        // this argument. Width 0 with weight buttonWeight, the same as the action
                        // button, lets LinearLayout split the row evenly between them along its
                        // orientation. Only the third of the four values given to 41789 is
                        // nonzero.
                        dismissButton = (Button) InvokeBridge.invoke(47468, null,
                                new Object[]{activity,
                                (String) CallTable.invoke(54642, content,
                                new Object[]{(String) CallTable.invoke(4816, null,
                                new Object[]{dismissLabelChars,
                                Integer.valueOf(~dismissLabelStart & 0x586b32 | ~0x586b32 & dismissLabelStart),
                                Integer.valueOf(dismissLabelEnd & ~0x5b50f9 | ~dismissLabelEnd & 0x5b50f9),
                                Integer.valueOf(~dismissLabelKey & 0x4d4f38 | ~0x4d4f38 & dismissLabelKey)})}),
                                Float.valueOf(spacing)});
                        LinearLayout.LayoutParams dismissParams = new LinearLayout.LayoutParams(0, wrapContent, buttonWeight);
                        InvokeBridge.invoke(41789, dismissParams,
                                new Object[]{Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity,
                                Float.valueOf(((Float) CallTable.invoke(64741, (Float) seeds[28], new Object[0]))
                                .floatValue())})).intValue()), Integer.valueOf(0)});
                        InvokeBridge.invoke(4909, dismissButton, new Object[]{dismissParams});
                        InvokeBridge.invoke(20950, dismissButton,
                                new Object[]{new DismissClickListener(content, dialog, iconView, body, activity)});
                        state = BranchGuard.level() >= 0 ? decodeString(558, 561, 9502) : decodeString(561, 564, 5847);
                        continue;
                    }
                case 7553:
                    state = decodeString(552, 555, 467);
                    continue;
                case 7652:
                    {
                        // The card background's corner value is px(seeds[1]) boxed as a Float. The
                        // same case sets the background on the card and creates iconView with
                        // square px(iconSize) layout params.
                        CallTable.invoke(32504, cardBackground,
                                new Object[]{Float.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity,
                                Float.valueOf(((Float) CallTable.invoke(64741, (Float) seeds[1], new Object[0]))
                                .floatValue())})).intValue())});
                        MethodRelay.invoke(44052, card, new Object[]{cardBackground});
                        iconView = new ImageView(activity);
                        float iconSize = (Float) CallTable.invoke(64741, (Float) seeds[18], new Object[0]);
                        iconParams = new FrameLayout.LayoutParams(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(iconSize)})).intValue(),
                                ((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(iconSize)})).intValue());
                        // 49 is Gravity.TOP (48) combined with Gravity.CENTER_HORIZONTAL (1).
                        iconParams.gravity = 49;
                        if (StateGuard.level() <= 0) {
                            PathGuard.level();
                            continue;
                        }
                        state = decodeString(504, 507, 9285);
                        continue;
                    }
                case 25101:
                    // iconFlag is the seed XOR 0x7abe5a, the value that both 6655 calls pass.
                    iconFlag = ~0x7abe5a & iconFlagSeed | ~iconFlagSeed & 0x7abe5a;
                    if (SwitchKeys.level() != 0) {
                        state = decodeString(507, 509, 8367);
                        continue;
                    }
                    state = decodeString(509, 512, 3369);
                    continue;
                case 25313:
                    {
                        // card is added before iconView. FrameLayout draws children in the order
                        // they are added, so the icon is drawn over the card.
                        InvokeBridge.invoke(10676, frame, new Object[]{card});
                        InvokeBridge.invoke(10676, frame, new Object[]{iconView});
                        InvokeBridge.invoke(58229, dialog, new Object[]{frame});
                        SlideInRunnable slideIn = new SlideInRunnable(iconView, body, activity);
                        // The post delay is delaySeed XOR 0x81519 (529689 in the expression is
                        // that mask). SlideInRunnable receives iconView, body and activity, and
                        // the Boolean that call 11379 returns is discarded.
                        long delaySeed = (Long) InvokeBridge.invoke(49213, (Long) seeds[21], new Object[0]);
                        ((Boolean) InvokeBridge.invoke(11379, frame,
                                new Object[]{slideIn,
                                Long.valueOf(delaySeed & ~529689L | (0xffffffffffffffffL ^ delaySeed) & 0x81519L)}))
                                .booleanValue();
                        state = decodeString(555, 558, 3755);
                        continue;
                    }
                case 25318:
                    {
                        MethodRelay.invoke(96963, body, new Object[]{Integer.valueOf(one)});
                        spacing = (Float) CallTable.invoke(64741, (Float) seeds[9], new Object[0]);
                        // body uses one for its orientation and is padded by px(spacing) on all
                        // four sides. titleView and titleSize are prepared for the title steps
                        // that follow.
                        MethodRelay.invoke(4816, body,
                                new Object[]{Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(spacing)})).intValue()),
                                Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(spacing)})).intValue()),
                                Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(spacing)})).intValue()),
                                Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(spacing)})).intValue())});
                        titleView = new TextView(activity);
                        MethodRelay.invoke(91221, titleView, new Object[]{new LinearLayout.LayoutParams(matchParent, wrapContent)});
                        titleSize = (Float) CallTable.invoke(64741, (Float) seeds[19], new Object[0]);
                        if (LoopGuard.level() <= 0) {
                            state = decodeString(478, 481, 719);
                            continue;
                        }
                        state = decodeString(481, 483, 2124);
                        continue;
                    }
                case 25550:
                    // Stores the raw body top margin (30.0F), spacing (16.0F), title size (18.0F),
                    // sp unit seed, text colour seed (negative) and title key.
                    seeds[26] = new Float(30.0F);
                    seeds[9] = new Float(16.0F);
                    seeds[19] = new Float(18.0F);
                    seeds[2] = new Integer(5694512);
                    seeds[30] = new Integer(-12517476);
                    seeds[11] = new Integer(2330930);
                    if (PathGuard.level() < 0) {
                        state = decodeString(533, 535, 4932);
                    }
                    continue;
                case 27269:
                    if (BranchGuard.level() >= 0) {
                        // Routing only. The state changes only when BranchGuard.level() is
                        // negative.
                        StateGuard.level();
                        continue;
                    }
                    state = decodeString(583, 586, 318);
                    continue;
                case 27905:
                    if (BranchGuard.level() < 0) {
                        state = decodeString(586, 589, 6359);
                    }
                    continue;
                case 27936:
                    seeds[10] = new Float(40.0F);
                    // Stores the raw icon lift (40.0F), icon flag seed, icon decoder numbers
                    // (slots 7, 13 and 25) and icon padding (8.0F).
                    seeds[32] = new Integer(24297085);
                    seeds[7] = new Integer(4493609);
                    seeds[13] = new Integer(5583544);
                    seeds[25] = new Integer(5367067);
                    seeds[24] = new Float(8.0F);
                    state = decodeString(501, 504, 7296);
                    continue;
                case 27937:
                    try {
                        // iconKey is unmasked from slot 7. The state changes only when
                        // StateGuard.level() is positive.
                        iconKey = (Integer) CallTable.invoke(3513, (Integer) seeds[7], new Object[0]);
                    } catch (Exception ex) {
                        error = ex;
                        break;
                    }
                    if (StateGuard.level() <= 0) {
                        SwitchKeys.level();
                        continue;
                    }
                    state = decodeString(546, 549, 6002);
                    continue;
                case 28200:
                    // The only normal exit from the dialog builder.
                    return;
                case 28290:
                    try {
                        iconStart = (Integer) CallTable.invoke(3513, (Integer) seeds[13], new Object[0]);
                    } catch (Exception ex) {
                        error = ex;
                        break;
                    }
                    state = decodeString(457, 460, 8787);
                    continue;
                case 28335:
                    state = BranchGuard.level() >= 0 ? decodeString(512, 515, 8159) : decodeString(515, 518, 6930);
                    continue;
                case 28386:
                    {
                        // Call 76227 on the dialog with no arguments, made after the dialog has
                        // received the frame.
                        InvokeBridge.invoke(76227, dialog, new Object[0]);
                        if (BranchGuard.level() >= 0) {
                            PathGuard.level();
                            state = decodeString(463, 466, 5466);
                            continue;
                        }
                        state = decodeString(466, 469, 4956);
                        continue;
                    }
                case 28396:
                    {
                        // buttonRow gets dismissButton first and then actionButton, so dismiss
                        // comes first in the row. body gets the title, the message and the row, in
                        // that order, and card then gets body. Any view not yet built is passed as
                        // null.
                        InvokeBridge.invoke(47393, buttonRow, new Object[]{dismissButton});
                        InvokeBridge.invoke(47393, buttonRow, new Object[]{actionButton});
                        InvokeBridge.invoke(47393, body, new Object[]{titleView});
                        InvokeBridge.invoke(47393, body, new Object[]{messageView});
                        InvokeBridge.invoke(47393, body, new Object[]{buttonRow});
                        InvokeBridge.invoke(47393, card, new Object[]{body});
                        if (LoopGuard.level() > 0) {
                            state = decodeString(483, 486, 4089);
                        }
                        continue;
                    }
                case 28398:
                    {
                        // The title takes textColor, a fourth spacing value of px(iconPadding) and
                        // one as the 23672 argument. Its decoder chars, key (slot 11) and start
                        // (slot 31) are prepared here for case 4801.
                        InvokeBridge.invoke(75542, titleView, new Object[]{Integer.valueOf(textColor)});
                        InvokeBridge.invoke(42463, titleView,
                                new Object[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(iconPadding)})).intValue())});
                        InvokeBridge.invoke(23672, titleView, new Object[]{Integer.valueOf(one)});
                        titleChars = (short[]) CallTable.get(54550);
                        titleKey = (Integer) CallTable.invoke(3513, (Integer) seeds[11], new Object[0]);
                        titleStart = (Integer) CallTable.invoke(3513, (Integer) seeds[31], new Object[0]);
                        if (SwitchKeys.level() != 0) {
                            state = decodeString(469, 472, 373);
                            continue;
                        }
                        state = decodeString(472, 475, 8389);
                        continue;
                    }
                case 1734467:
                    {
                        // The message's fourth spacing value is px(spacing), and its gravity
                        // argument is the slot 20 seed XOR 0x120d10. buttonRow is created here
                        // with 0 passed to 96963.
                        InvokeBridge.invoke(42463, messageView,
                                new Object[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(spacing)})).intValue())});
                        int gravitySeed = (Integer) CallTable.invoke(3513, (Integer) seeds[20], new Object[0]);
                        InvokeBridge.invoke(23672, messageView,
                                new Object[]{Integer.valueOf(gravitySeed & ~0x120d10 | ~gravitySeed & 0x120d10)});
                        buttonRow = new LinearLayout(activity);
                        MethodRelay.invoke(92229, buttonRow, new Object[]{new LinearLayout.LayoutParams(matchParent, wrapContent)});
                        MethodRelay.invoke(96963, buttonRow, new Object[]{Integer.valueOf(0)});
                        state = decodeString(549, 552, 5678);
                        continue;
                    }
                case 1734499:
                    {
                        // buttonWeight comes from slot 15, and the dismiss button later reuses it.
                        // ActionClickListener receives the activity and content, and the dismiss
                        // label's chars, key and start are prepared here.
                        buttonWeight = (Float) CallTable.invoke(64741, (Float) seeds[15], new Object[0]);
                        InvokeBridge.invoke(4909, actionButton, new Object[]{new LinearLayout.LayoutParams(0, wrapContent, buttonWeight)});
                        InvokeBridge.invoke(20950, actionButton, new Object[]{new ActionClickListener(activity, content)});
                        dismissLabelChars = (short[]) CallTable.get(54550);
                        dismissLabelKey = (Integer) CallTable.invoke(3513, (Integer) seeds[22], new Object[0]);
                        dismissLabelStart = (Integer) CallTable.invoke(3513, (Integer) seeds[17], new Object[0]);
                        state = decodeString(486, 489, 6294);
                        continue;
                    }
                case 1734559:
                    // Stores the raw title start and end, message key, start and end, and the
                    // message size (14.0F).
                    seeds[31] = new Integer(4720506);
                    seeds[29] = new Integer(3386831);
                    seeds[4] = new Integer(8660155);
                    seeds[12] = new Integer(4980900);
                    seeds[27] = new Integer(528029);
                    seeds[5] = new Float(14.0F);
                    if (LoopGuard.level() > 0) {
                        state = decodeString(518, 521, 7241);
                    }
                    continue;
                case 1734598:
                    {
                        int unitSeed = (Integer) CallTable.invoke(3513, (Integer) seeds[2], new Object[0]);
                        // spUnit is the slot 2 seed XOR 0x56e432 and is shared with the message
                        // size call. The title's current typeface is read and passed back with one
                        // as the style, and textColor is the slot 30 seed XOR 0x40ff9c.
                        spUnit = ~unitSeed & 0x56e432 | unitSeed & ~0x56e432;
                        InvokeBridge.invoke(61373, titleView, new Object[]{Integer.valueOf(spUnit), Float.valueOf(titleSize)});
                        InvokeBridge.invoke(14121, titleView,
                                new Object[]{(Typeface) InvokeBridge.invoke(68512, titleView, new Object[0]),
                                Integer.valueOf(one)});
                        int colorSeed = (Integer) CallTable.invoke(3513, (Integer) seeds[30], new Object[0]);
                        state = decodeString(475, 478, 5047);
                        textColor = ~colorSeed & 0x40ff9c | colorSeed & ~0x40ff9c;
                        continue;
                    }
                case 1734652:
                    seeds[17] = new Integer(5794653);
                    seeds[3] = new Integer(5984498);
                    seeds[28] = new Float(8.0F);
                    // Stores the raw dismiss label start and end, the dismiss margin (8.0F) and
                    // the post delay seed. The delay is the only long in the array.
                    seeds[21] = new Long(529789L);
                    state = decodeString(577, 580, 8266);
                    continue;
                default:
                    continue;
            }
            // Error handler. Call 6655 on iconView is made before the exception is handed to
            // 50035, then the loop keeps the current state or moves to a recovery state.
            MethodRelay.invoke(6655, iconView, new Object[]{Integer.valueOf(iconFlag)});
            CallTable.invoke(50035, error, new Object[0]);
            if (LoopGuard.level() <= 0) {
                PathGuard.level();
                continue;
            }
            state = decodeString(580, 583, 4307);
        }
    }

    /**
     * Scales the image up and back down with two animators played together.
     */
    private static void startPulseAnimation(ImageView view) throws Throwable {
        // durationSeed is a raw long, and the set's duration is this value XOR 0x413456.
        long durationSeed = 0L;
        String state = decodeString(604, 607, 3907);
        // Seven slots: 0 firstPropertyKey, 1 secondPropertyEnd, 2 durationSeed (a long), 3
        // secondPropertyKey, 4 firstPropertyEnd, 5 firstPropertyStart and 6 secondPropertyStart.
        Object[] seeds = null;
        short[] firstPropertyChars = null;
        int firstPropertyKey = 0;
        int firstPropertyStart = 0;
        int firstPropertyEnd = 0;
        ObjectAnimator firstScale = null;
        short[] secondPropertyChars = null;
        int secondPropertyKey = 0;
        int secondPropertyStart = 0;
        int secondPropertyEnd = 0;
        ObjectAnimator secondScale = null;
        AnimatorSet pulse = null;
        while (true) {
            switch (SwitchKeys.hash(state) ^ 0x1ac967) {
                case 12:
                    seeds[6] = new Integer(2131930);
                    state = decodeString(607, 610, 6044);
                    continue;
                case 135:
                    firstPropertyChars = (short[]) CallTable.get(54550);
                    if (BranchGuard.level() >= 0) {
                        PathGuard.level();
                        state = decodeString(630, 633, 5704);
                        continue;
                    }
                    state = decodeString(633, 635, 8789);
                    continue;
                case 164:
                    durationSeed = (Long) InvokeBridge.invoke(49213, (Long) seeds[2], new Object[0]);
                    if (BranchGuard.level() < 0) {
                        state = decodeString(643, 646, 1123);
                    }
                    continue;
                case 175:
                    seeds[2] = new Long(4272522L);
                    if (LoopGuard.level() > 0) {
                        state = decodeString(637, 640, 2358);
                    }
                    continue;
                case 392:
                    seeds = new Object[7];
                    state = decodeString(681, 684, 5462);
                    continue;
                case 2190:
                    pulse = new AnimatorSet();
                    if (SwitchKeys.level() == 0) {
                        state = decodeString(618, 621, 97);
                    }
                    continue;
                case 2880:
                    {
                        // Passes both animators as one array to call 89880. firstScale and
                        // secondScale must both be built first, or a null entry is passed.
                        InvokeBridge.invoke(89880, pulse, new Object[]{new Animator[]{firstScale, secondScale}});
                        if (PathGuard.level() >= 0) {
                            SwitchKeys.level();
                            continue;
                        }
                        state = decodeString(658, 661, 4334);
                        continue;
                    }
                case 3106:
                    secondPropertyEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[1], new Object[0]);
                    if (SwitchKeys.level() == 0) {
                        state = decodeString(698, 701, 1230);
                    }
                    continue;
                case 3299:
                    {
                        // The decimal 4273238 in the expression equals 0x413456, so the value is
                        // durationSeed XOR 0x413456 by the same pattern as the int masks.
                        AnimatorSet timed = (AnimatorSet) InvokeBridge.invoke(30286, pulse,
                                new Object[]{Long.valueOf((0xffffffffffffffffL ^ durationSeed) & 0x413456L | ~4273238L & durationSeed)});
                        if (BranchGuard.level() >= 0) {
                            LoopGuard.level();
                            continue;
                        }
                        state = decodeString(690, 693, 371);
                        continue;
                    }
                case 3942:
                    seeds[5] = new Integer(5813471);
                    state = decodeString(695, 698, 6616);
                    continue;
                case 25147:
                    {
                        // Call 62916 on the set, made after the interpolator and listener steps
                        // have configured it.
                        InvokeBridge.invoke(62916, pulse, new Object[0]);
                        state = decodeString(640, 643, 9520);
                        continue;
                    }
                case 25342:
                    seeds[4] = new Integer(5532019);
                    if (BranchGuard.level() < 0) {
                        state = decodeString(635, 637, 9610);
                    }
                    continue;
                case 28801:
                    if (SwitchKeys.level() == 0) {
                        state = decodeString(701, 704, 2659);
                    }
                    continue;
                case 29473:
                    seeds[0] = new Integer(1901324);
                    state = decodeString(678, 681, 2099);
                    continue;
                case 29574:
                    // The keyframes 1.0, 1.1 and 1.0 grow the named property by 10% and bring it
                    // back to its start value. The property name is decoded through 73611.
                    firstScale = (ObjectAnimator) InvokeBridge.invoke(24977, null,
                            new Object[]{view,
                            (String) CallTable.invoke(73611, null,
                            new Object[]{firstPropertyChars,
                            Integer.valueOf(~firstPropertyStart & 0x58b4a5 | ~0x58b4a5 & firstPropertyStart),
                            Integer.valueOf(~firstPropertyEnd & 0x546975 | ~0x546975 & firstPropertyEnd),
                            Integer.valueOf(~firstPropertyKey & 0x1d0af9 | ~0x1d0af9 & firstPropertyKey)}),
                            new float[]{1.0F, 1.1F, 1.0F}});
                    if (BranchGuard.level() >= 0) {
                        continue;
                    }
                    state = decodeString(655, 658, 7984);
                    continue;
                case 29624:
                    if (StateGuard.level() <= 0) {
                        PathGuard.level();
                        state = decodeString(669, 672, 9705);
                        continue;
                    }
                    state = decodeString(672, 675, 2897);
                    continue;
                case 29856:
                    {
                        // A fresh AccelerateDecelerateInterpolator is given to the whole set.
                        InvokeBridge.invoke(48587, pulse, new Object[]{new AccelerateDecelerateInterpolator()});
                        state = PathGuard.level() >= 0 ? decodeString(613, 616, 346) : decodeString(616, 618, 6125);
                        continue;
                    }
                case 31619:
                    secondPropertyStart = (Integer) CallTable.invoke(3513, (Integer) seeds[6], new Object[0]);
                    if (SwitchKeys.level() == 0) {
                        state = decodeString(610, 613, 5795);
                    }
                    continue;
                case 32378:
                    seeds[1] = new Integer(1777149);
                    state = decodeString(661, 664, 9509);
                    continue;
                case 32379:
                    return;
                case 32645:
                    // The second animator uses the same keyframes and a name decoded through 4816
                    // instead of 73611.
                    secondScale = (ObjectAnimator) InvokeBridge.invoke(24977, null,
                            new Object[]{view,
                            (String) CallTable.invoke(4816, null,
                            new Object[]{secondPropertyChars,
                            Integer.valueOf(~secondPropertyStart & 0x20875a | ~0x20875a & secondPropertyStart),
                            Integer.valueOf(~secondPropertyEnd & 0x1b1dfb | ~0x1b1dfb & secondPropertyEnd),
                            Integer.valueOf(~secondPropertyKey & 0x7dd0c3 | ~0x7dd0c3 & secondPropertyKey)}),
                            new float[]{1.0F, 1.1F, 1.0F}});
                    if (StateGuard.level() <= 0) {
                        SwitchKeys.level();
                        continue;
                    }
                    state = decodeString(621, 624, 667);
                    continue;
                case 32696:
                    secondPropertyChars = (short[]) CallTable.get(54550);
                    if (StateGuard.level() <= 0) {
                        SwitchKeys.level();
                        state = decodeString(664, 667, 563);
                        continue;
                    }
                    state = decodeString(667, 669, 1985);
                    continue;
                case 32729:
                    firstPropertyEnd = (Integer) CallTable.invoke(3513, (Integer) seeds[4], new Object[0]);
                    if (PathGuard.level() >= 0) {
                        state = decodeString(624, 627, 9562);
                        continue;
                    }
                    state = decodeString(627, 630, 4014);
                    continue;
                case 1708677:
                    secondPropertyKey = (Integer) CallTable.invoke(3513, (Integer) seeds[3], new Object[0]);
                    if (StateGuard.level() <= 0) {
                        state = decodeString(649, 652, 3188);
                        continue;
                    }
                    state = decodeString(652, 655, 1692);
                    continue;
                case 1709370:
                    firstPropertyStart = (Integer) CallTable.invoke(3513, (Integer) seeds[5], new Object[0]);
                    if (BranchGuard.level() >= 0) {
                        state = decodeString(684, 687, 9703);
                        continue;
                    }
                    state = decodeString(687, 690, 3064);
                    continue;
                case 1709446:
                    {
                        // PulseListener receives the same set it is registered on, so it can act
                        // on that set.
                        InvokeBridge.invoke(83503, pulse, new Object[]{new PulseListener(pulse)});
                        state = decodeString(646, 649, 7290);
                        continue;
                    }
                case 1709470:
                    firstPropertyKey = (Integer) CallTable.invoke(3513, (Integer) seeds[0], new Object[0]);
                    state = decodeString(693, 695, 10013);
                    continue;
                case 1709542:
                    seeds[3] = new Integer(8245535);
                    if (PathGuard.level() < 0) {
                        state = decodeString(675, 678, 5888);
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Resets the icon and the card, then animates both into view.
     */
    static void animateSlideIn(ImageView view, LinearLayout card, Context context) throws Throwable {
        // iconDurationSeed, cardDurationSeed and cardDelaySeed are raw longs. Each is XORed with a
        // mask where it is used: 0x551cfa, 0x234bbf and 0x92e247, which the decimal constants
        // 5577978, 2313151 and 9626183 in those expressions equal.
        long iconDurationSeed = 0L;
        long cardDurationSeed = 0L;
        String state = decodeString(704, 707, 6430);
        // Six slots: 0 fullValue (1.0F), 1 card duration, 2 card delay, 3 icon duration, 4 card
        // start offset (20.0F) and 5 icon start offset (80.0F).
        Object[] seeds = null;
        SlideInInterpolator interpolator = null;
        ViewPropertyAnimator iconAnimate = null;
        float fullValue = 0.0F;
        ViewPropertyAnimator iconAnimator = null;
        long cardDelaySeed = 0L;
        ViewPropertyAnimator cardAnimator = null;
        ViewPropertyAnimator delayedCardAnimator = null;
        while (true) {
            switch (SwitchKeys.hash(state) ^ 0x1ac585) {
                case 139:
                    seeds[4] = new Float(20.0F);
                    state = decodeString(707, 710, 1730);
                    continue;
                case 149:
                    seeds[0] = new Float(1.0F);
                    if (SwitchKeys.level() != 0) {
                        StateGuard.level();
                        continue;
                    }
                    state = decodeString(745, 748, 7959);
                    continue;
                case 935:
                    state = decodeString(719, 721, 3276);
                    continue;
                case 1954:
                    seeds[3] = new Long(5578714L);
                    if (PathGuard.level() >= 0) {
                        SwitchKeys.level();
                        continue;
                    }
                    state = decodeString(721, 724, 4978);
                    continue;
                case 1957:
                    {
                        // Runs the card animation with its masked duration and an
                        // AccelerateDecelerateInterpolator. The start delay already lives in
                        // delayedCardAnimator, so case 28415 must run first.
                        AnimatorCalls.invoke(34671,
                                (ViewPropertyAnimator) AnimatorCalls.invoke(13402,
                                (ViewPropertyAnimator) AnimatorCalls.invoke(34561, delayedCardAnimator,
                                new Object[]{Long.valueOf((0xffffffffffffffffL ^ cardDurationSeed) & 0x234bbfL | ~2313151L & cardDurationSeed)}),
                                new Object[]{new AccelerateDecelerateInterpolator()}), new Object[0]);
                        if (LoopGuard.level() <= 0) {
                            LoopGuard.level();
                            state = decodeString(759, 762, 2377);
                            continue;
                        }
                        state = decodeString(762, 764, 992);
                        continue;
                    }
                case 3075:
                    // The icon run needs this interpolator, so it must be created before that
                    // case.
                    interpolator = new SlideInInterpolator();
                    if (BranchGuard.level() >= 0) {
                        LoopGuard.level();
                        state = decodeString(739, 742, 3179);
                        continue;
                    }
                    state = decodeString(742, 745, 1878);
                    continue;
                case 3175:
                    cardDelaySeed = (Long) InvokeBridge.invoke(49213, (Long) seeds[2], new Object[0]);
                    state = decodeString(733, 736, 8280);
                    continue;
                case 3297:
                    if (BranchGuard.level() < 0) {
                        state = decodeString(736, 739, 3271);
                    }
                    continue;
                case 25126:
                    {
                        // Sets the card's starting value to px(seeds[4]). The card chain's 82226
                        // call later animates a value to 0.0F.
                        InvokeBridge.invoke(53175, card,
                                new Object[]{Float.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{context,
                                Float.valueOf(((Float) CallTable.invoke(64741, (Float) seeds[4], new Object[0]))
                                .floatValue())})).intValue())});
                        if (StateGuard.level() <= 0) {
                            SwitchKeys.level();
                            continue;
                        }
                        state = decodeString(748, 751, 9349);
                        continue;
                    }
                case 25182:
                    if (SwitchKeys.level() == 0) {
                        state = decodeString(785, 788, 4228);
                    }
                    continue;
                case 25215:
                    // The card chain animates with 10902 toward fullValue and with 82226 toward
                    // 0.0F, the same ids the icon chain ends with.
                    cardAnimator = (ViewPropertyAnimator) AnimatorCalls.invoke(82226,
                            (ViewPropertyAnimator) AnimatorCalls.invoke(10902,
                            (ViewPropertyAnimator) AnimatorCalls.invoke(95966, card, new Object[0]),
                            new Object[]{Float.valueOf(fullValue)}), new Object[]{Float.valueOf(0.0F)});
                    state = decodeString(730, 733, 6253);
                    continue;
                case 25283:
                    seeds[1] = new Long(2312679L);
                    state = LoopGuard.level() <= 0 ? decodeString(753, 756, 5748) : decodeString(756, 759, 6678);
                    continue;
                case 27302:
                    // fullValue comes from slot 0. Both the icon and card chains target it, so
                    // this case must run before either is built.
                    fullValue = (Float) CallTable.invoke(64741, (Float) seeds[0], new Object[0]);
                    state = decodeString(791, 794, 704);
                    continue;
                case 27392:
                    {
                        // Offsets the icon by minus px(seeds[5]) before animating. animateDismiss
                        // computes its end offset the same way from its own 80.0F slot.
                        InvokeBridge.invoke(54773, view,
                                new Object[]{Float.valueOf(-((Integer) CallTable.invoke(35423, null,
                                new Object[]{context,
                                Float.valueOf(((Float) CallTable.invoke(64741, (Float) seeds[5], new Object[0]))
                                .floatValue())})).intValue())});
                        state = BranchGuard.level() >= 0 ? decodeString(724, 727, 6578) : decodeString(727, 730, 1046);
                        continue;
                    }
                case 28218:
                    return;
                case 28415:
                    delayedCardAnimator = (ViewPropertyAnimator) AnimatorCalls.invoke(50999, cardAnimator,
                            new Object[]{Long.valueOf((0xffffffffffffffffL ^ cardDelaySeed) & 0x92e247L | ~9626183L & cardDelaySeed)});
                    if (PathGuard.level() >= 0) {
                        continue;
                    }
                    state = decodeString(770, 773, 8396);
                    continue;
                case 29351:
                    seeds = new Object[6];
                    if (StateGuard.level() <= 0) {
                        PathGuard.level();
                        continue;
                    }
                    state = decodeString(794, 797, 5165);
                    continue;
                case 29443:
                    cardDurationSeed = (Long) InvokeBridge.invoke(49213, (Long) seeds[1], new Object[0]);
                    state = LoopGuard.level() <= 0 ? decodeString(713, 716, 7303) : decodeString(716, 719, 3442);
                    continue;
                case 30425:
                    iconAnimate = (ViewPropertyAnimator) InvokeBridge.invoke(40998, view, new Object[0]);
                    if (BranchGuard.level() >= 0) {
                        state = decodeString(808, 811, 6731);
                        continue;
                    }
                    state = decodeString(811, 814, 613);
                    continue;
                case 30466:
                    seeds[5] = new Float(80.0F);
                    if (PathGuard.level() >= 0) {
                        LoopGuard.level();
                        continue;
                    }
                    state = decodeString(797, 800, 6628);
                    continue;
                case 30561:
                    seeds[2] = new Long(9626255L);
                    if (BranchGuard.level() < 0) {
                        state = decodeString(782, 785, 2239);
                    }
                    continue;
                case 30753:
                    // Animates the icon with 2048, 35015 and 10902 toward fullValue and with 82226
                    // toward 0.0F. These are the same ids animateDismiss drives toward 0.0F and
                    // the lift offset.
                    iconAnimator = (ViewPropertyAnimator) AnimatorCalls.invoke(82226,
                            (ViewPropertyAnimator) AnimatorCalls.invoke(10902,
                            (ViewPropertyAnimator) AnimatorCalls.invoke(35015,
                            (ViewPropertyAnimator) InvokeBridge.invoke(2048, iconAnimate, new Object[]{Float.valueOf(fullValue)}),
                            new Object[]{Float.valueOf(fullValue)}), new Object[]{Float.valueOf(fullValue)}),
                            new Object[]{Float.valueOf(0.0F)});
                    if (PathGuard.level() >= 0) {
                        continue;
                    }
                    state = decodeString(788, 791, 4097);
                    continue;
                case 30831:
                    iconDurationSeed = (Long) InvokeBridge.invoke(49213, (Long) seeds[3], new Object[0]);
                    state = decodeString(710, 713, 9533);
                    continue;
                case 32517:
                    {
                        // Runs the icon chain with its masked duration and the SlideInInterpolator
                        // from case 3075.
                        AnimatorCalls.invoke(34671,
                                (ViewPropertyAnimator) AnimatorCalls.invoke(13402,
                                (ViewPropertyAnimator) AnimatorCalls.invoke(34561, iconAnimator,
                                new Object[]{Long.valueOf((0xffffffffffffffffL ^ iconDurationSeed) & 0x551cfaL | ~5577978L & iconDurationSeed)}),
                                new Object[]{interpolator}), new Object[0]);
                        if (BranchGuard.level() >= 0) {
                            SwitchKeys.level();
                            state = decodeString(773, 776, 1312);
                            continue;
                        }
                        state = decodeString(776, 779, 1081);
                        continue;
                    }
                case 32684:
                    {
                        // Sets the card's 82620 value to 0.0F before its animation starts.
                        InvokeBridge.invoke(82620, card, new Object[]{Float.valueOf(0.0F)});
                        state = BranchGuard.level() >= 0 ? decodeString(764, 767, 6628) : decodeString(767, 770, 408);
                        continue;
                    }
                case 1710341:
                    {
                        // The icon gets 0.0F through three calls (87839, 13472 and 53874). The
                        // animation chain then moves values away from these starting points.
                        InvokeBridge.invoke(87839, view, new Object[]{Float.valueOf(0.0F)});
                        state = decodeString(751, 753, 7895);
                        continue;
                    }
                case 1710362:
                    {
                        InvokeBridge.invoke(13472, view, new Object[]{Float.valueOf(0.0F)});
                        if (SwitchKeys.level() != 0) {
                            LoopGuard.level();
                            continue;
                        }
                        state = decodeString(800, 803, 998);
                        continue;
                    }
                case 1710424:
                    {
                        // Static call 41199 with the icon view, made among the setup steps.
                        AnimatorCalls.invoke(41199, null, new Object[]{view});
                        if (BranchGuard.level() < 0) {
                            state = decodeString(779, 782, 3829);
                        }
                        continue;
                    }
                case 1710437:
                    state = decodeString(814, 817, 1838);
                    continue;
                case 1710532:
                    {
                        InvokeBridge.invoke(53874, view, new Object[]{Float.valueOf(0.0F)});
                        if (SwitchKeys.level() != 0) {
                            SwitchKeys.level();
                            state = decodeString(803, 806, 1253);
                            continue;
                        }
                        state = decodeString(806, 808, 888);
                        continue;
                    }
                default:
                    continue;
            }
        }
    }

    /**
     * Animates the icon and the card out, then hands over to the end action.
     */
    static void animateDismiss(HubDialog dialog, ImageView view, LinearLayout card, Activity activity, boolean shouldFetch) throws Throwable {
        // durationSeed is the raw long from slot 0, and duration is that value XOR 0x35b4ff
        // (3519743 in the expression). The icon and the card both use duration and an
        // AccelerateInterpolator, so they run for the same length.
        long durationSeed = 0L;
        long duration = 0L;
        String state = decodeString(817, 820, 6813);
        // Three slots: 0 the duration seed (a long), 1 the icon offset (80.0F) and 2 the card
        // offset (40.0F).
        Object[] seeds = null;
        ViewPropertyAnimator iconAnimator = null;
        while (true) {
            switch (SwitchKeys.hash(state) ^ 0x1aab05) {
                case 2:
                    seeds[0] = new Long(3519855L);
                    if (PathGuard.level() >= 0) {
                        SwitchKeys.level();
                        continue;
                    }
                    state = decodeString(864, 867, 6687);
                    continue;
                case 120:
                    if (BranchGuard.level() < 0) {
                        state = decodeString(837, 840, 8933);
                    }
                    continue;
                case 217:
                    if (BranchGuard.level() < 0) {
                        state = decodeString(861, 864, 5592);
                    }
                    continue;
                case 454:
                    durationSeed = (Long) InvokeBridge.invoke(49213, (Long) seeds[0], new Object[0]);
                    state = BranchGuard.level() >= 0 ? decodeString(849, 852, 9001) : decodeString(852, 855, 7376);
                    continue;
                case 794:
                    state = BranchGuard.level() >= 0 ? decodeString(820, 822, 6470) : decodeString(822, 825, 8850);
                    continue;
                case 1443:
                    seeds[2] = new Float(40.0F);
                    if (LoopGuard.level() > 0) {
                        state = decodeString(840, 843, 2717);
                    }
                    continue;
                case 4815:
                    if (BranchGuard.level() >= 0) {
                        SwitchKeys.level();
                        continue;
                    }
                    state = decodeString(858, 861, 3433);
                    continue;
                case 5453:
                    if (StateGuard.level() <= 0) {
                        LoopGuard.level();
                        continue;
                    }
                    state = decodeString(867, 870, 9123);
                    continue;
                case 5775:
                    // Drives 2048, 35015 and 10902 to 0.0F, undoing what animateSlideIn animates
                    // to fullValue. 82226 goes to minus px(seeds[1]), the same negative offset the
                    // icon starts from in animateSlideIn.
                    iconAnimator = (ViewPropertyAnimator) AnimatorCalls.invoke(82226,
                            (ViewPropertyAnimator) AnimatorCalls.invoke(10902,
                            (ViewPropertyAnimator) AnimatorCalls.invoke(35015,
                            (ViewPropertyAnimator) InvokeBridge.invoke(2048,
                            (ViewPropertyAnimator) InvokeBridge.invoke(40998, view, new Object[0]),
                            new Object[]{Float.valueOf(0.0F)}), new Object[]{Float.valueOf(0.0F)}),
                            new Object[]{Float.valueOf(0.0F)}),
                            new Object[]{Float.valueOf(-((Integer) CallTable.invoke(35423, null,
                            new Object[]{activity,
                            Float.valueOf(((Float) CallTable.invoke(64741, (Float) seeds[1], new Object[0]))
                            .floatValue())})).intValue())});
                    if (PathGuard.level() >= 0) {
                        state = decodeString(843, 846, 1077);
                        continue;
                    }
                    state = decodeString(846, 849, 4209);
                    continue;
                case 6540:
                    // Must run after case 454 sets durationSeed and before either animation case;
                    // otherwise they run with a duration of 0.
                    duration = ~3519743L & durationSeed | (0xffffffffffffffffL ^ durationSeed) & 0x35b4ffL;
                    state = decodeString(873, 876, 8334);
                    continue;
                case 6561:
                    if (SwitchKeys.level() != 0) {
                        StateGuard.level();
                        continue;
                    }
                    state = decodeString(876, 879, 7929);
                    continue;
                case 7494:
                    seeds[1] = new Float(80.0F);
                    if (BranchGuard.level() >= 0) {
                        BranchGuard.level();
                        state = decodeString(825, 828, 4693);
                        continue;
                    }
                    state = decodeString(828, 831, 971);
                    continue;
                case 25128:
                    seeds = new Object[3];
                    state = decodeString(870, 873, 4222);
                    continue;
                case 25255:
                    {
                        // Animates the card with 10902 to 0.0F and 82226 to plus px(seeds[2]),
                        // using duration and an AccelerateInterpolator. Only this chain carries
                        // DismissEndAction, so dialog, shouldFetch and activity reach it through
                        // the card animation alone.
                        AnimatorCalls.invoke(34671,
                                (ViewPropertyAnimator) AnimatorCalls.invoke(84166,
                                (ViewPropertyAnimator) AnimatorCalls.invoke(13402,
                                (ViewPropertyAnimator) AnimatorCalls.invoke(34561,
                                (ViewPropertyAnimator) AnimatorCalls.invoke(82226,
                                (ViewPropertyAnimator) AnimatorCalls.invoke(10902,
                                (ViewPropertyAnimator) AnimatorCalls.invoke(95966, card, new Object[0]),
                                new Object[]{Float.valueOf(0.0F)}),
                                new Object[]{Float.valueOf(((Integer) CallTable.invoke(35423, null,
                                new Object[]{activity,
                                Float.valueOf(((Float) CallTable.invoke(64741, (Float) seeds[2], new Object[0]))
                                .floatValue())})).intValue())}), new Object[]{Long.valueOf(duration)}),
                                new Object[]{new AccelerateInterpolator()}),
                                new Object[]{new DismissEndAction(dialog, shouldFetch, activity)}),
                                new Object[0]);
                        state = LoopGuard.level() <= 0 ? decodeString(831, 834, 9904) : decodeString(834, 837, 9856);
                        continue;
                    }
                case 28291:
                    // Returns once both chains have been started; the end action runs later, from
                    // the card animation.
                    return;
                case 28397:
                    {
                        // Starts the icon chain with the shared duration and its own
                        // AccelerateInterpolator instance.
                        AnimatorCalls.invoke(34671,
                                (ViewPropertyAnimator) AnimatorCalls.invoke(13402,
                                (ViewPropertyAnimator) AnimatorCalls.invoke(34561, iconAnimator,
                                new Object[]{Long.valueOf(duration)}), new Object[]{new AccelerateInterpolator()}),
                                new Object[0]);
                        state = decodeString(855, 858, 3997);
                        continue;
                    }
                default:
                    continue;
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check happens at run time and thrown leaves
        // as it is. The RuntimeException return type exists only so callers can write throw
        // sneakyRethrow(...).
        throw (T) thrown;
    }
}
