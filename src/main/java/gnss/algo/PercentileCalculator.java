/*
 * Summarises a histogram given as a TreeMap from value to count. The result list holds, in order,
 * the total count, maximum, minimum, weighted mean and the 25th, 50th and 75th percentiles, and
 * the percentiles and the method come from fixed strings.
 */
package gnss.algo;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Utility to compute percentile summary statistics for histogram-style inputs.
 */
public final class PercentileCalculator {
    /**
     * 计算给定数据分布的百分位数和均值。
     *
     * @param data 包含数据的树形映射，键为数据值，值为数据点的数量。
     * @return 返回一个 ArrayList，包含总数据点数量、最大值、最小值、均值以及 0.25、0.5、0.75 三个百分位数。
     */
    public static ArrayList<Double> computePercentiles(TreeMap<Double, Long> data) {
        String pStr = "0.25,0.5,0.75";
        String[] parts = pStr.split(",");
        Double[] percentiles = new Double[parts.length];
        for (int i = 0; i < parts.length; i++) {
            percentiles[i] = Double.parseDouble(parts[i]);
        }
        String mStr = "e";
        // True for "exact" or "e" in any letter case.
        boolean exact = mStr.toLowerCase().equals("exact") || mStr.toLowerCase().equals("e");

        // The map must not be empty, because firstKey and lastKey throw NoSuchElementException on
        // an empty TreeMap.
        Double max = data.lastKey() * 1.0;
        Double min = data.firstKey() * 1.0;

        Long count = 0L;
        int idx = 0;
        for (Map.Entry<Double, Long> item : data.entrySet()) {
            count = count + item.getValue();
        }
        Double percentileResult[];

        if (exact) {
            Double mean;
            percentileResult = new Double[percentiles.length + 1];
            for (int i = 0; i < percentiles.length; i++) {
                // NaN is only a placeholder: the last cumulative count equals sum and every
                // requested fraction is at most 1, so the loop below fills every slot.
                percentileResult[i] = Double.NaN;
            }

            Long sum = 0L;
            mean = 0.0;
            for (Map.Entry<Double, Long> item : data.entrySet()) {
                sum = sum + item.getValue();
            }

            idx = 0;
            int p_idx = 0;
            for (Map.Entry<Double, Long> item : data.entrySet()) {
                Double key = item.getKey();
                Long value = item.getValue();

                idx = (int) (idx + value);

                // Mean weighted by each key's share of the total; keys 1 with count 1 and 3 with
                // count 3 give 0.25 + 2.25 = 2.5.
                mean = mean + key * (1.0 * value / sum);

                // A percentile takes the first key whose cumulative count reaches p times sum, and
                // one key may fill several; for 1 counted once, 2 twice and 5 once, sum is 4, key
                // 1 fills the 25th percentile, and key 2 reaches 3 and fills both the 50th and
                // 75th.
                while (p_idx < percentiles.length && idx >= percentiles[p_idx] * sum) {
                    percentileResult[p_idx] = key;
                    p_idx++;
                }
            }
            percentileResult[percentiles.length] = mean;


        } else {

            Double mean;
            percentileResult = new Double[percentiles.length + 1];
            for (int i = 0; i < percentiles.length; i++) {
                percentileResult[i] = Double.NaN;
            }

            Long sum = 0L;
            mean = 0.0;
            for (Map.Entry<Double, Long> item : data.entrySet()) {
                sum = sum + item.getValue();
            }

            double cumulative = 0.0;
            int p_idx = 0;
            Double v_bak = data.firstKey();
            for (Map.Entry<Double, Long> item : data.entrySet()) {
                Double key = item.getKey();
                Long value = item.getValue();

                cumulative = cumulative + value;

                mean = mean + key * (1.0 * value / sum);

                // interpolate between the previous and the current key
                while (p_idx < percentiles.length && cumulative >= percentiles[p_idx] * sum + 0.5) {
                    double interpolated = key - (cumulative - 0.5 - percentiles[p_idx] * sum) / value * (key - v_bak);

                    if (key.equals(v_bak)) {
                        interpolated = key;
                    }
                    percentileResult[p_idx] = interpolated;
                    p_idx++;
                }
                v_bak = key;
            }

            while (p_idx < percentiles.length) {
                Double key = data.lastKey() * 1.0;
                percentileResult[p_idx] = key;
                p_idx++;
            }

            percentileResult[percentiles.length] = mean;

        }


        // The mean sits in the slot after the percentiles, at index parts.length.
        Double mean = percentileResult[parts.length];


        // For the example above, with mean 2.5, the list is 4, 5, 1, 2.5, 1, 2, 2.
        ArrayList<Double> result = new ArrayList<>();

        result.add(1.0 * count);
        result.add(1.0 * max);
        result.add(1.0 * min);
        result.add(mean);
        for (int j = 0; j < parts.length; j++) {
            result.add(1.0 * percentileResult[j]);
        }

        return result;
    }

}
