/*
 * Compares the direction change between consecutive RTK solutions, taken as atan2 of c[3] and
 * c[4], with the yaw rate implied by the first and last game rotation samples. The first call only
 * stores the solution, time, angle and magnitude, then returns zeros. Every later call stores them
 * again after computing, so each result compares with the call just before it.
 */
package gnss.algo;

import com.amap.location.support.security.gnssrtk.RtkSolM;

import java.util.List;

/**
 * Heading tracker that uses RTK solutions and rotation vector samples to compute consistency checks.
 */
public final class RtkHeadingTracker {
    public RtkSolM lastSolution = null;
    public double prevMagnitude;
    /**
     * Angle from the previous call, in radians; the first call stores it unwrapped, while later
     * calls store it in the range 0 to 2π, and the difference wrapping below absorbs this.
     */
    public double initialAngle;
    public long lastTime = 0L;

    /**
     * 计算RTK解决方案的变换角度和期望角度变化之差。
     *
     * @param currentSol           当前RTK解。
     * @param currentTime          当前时间戳。
     * @param gyroData             旋转向量样本列表。
     * @return                     返回一个长度为2的数组。如果与上次解算的时间间隔小于4.0秒，则第一个元素为角度变化与期望角度变化的归一化差值，第二个元素为两次解算 d[0] 之差乘以光速。
     */
    public double[] estimate(RtkSolM currentSol, long currentTime, List<TimedFeatures> gyroData) {
        double[] result = new double[2];

        if (lastSolution == null) {
            initialAngle = Math.atan2(currentSol.c[3], currentSol.c[4]);
            lastTime = currentTime;
            lastSolution = currentSol;
            prevMagnitude = Math.pow(currentSol.c[3], 2.0) + Math.pow(currentSol.c[4], 2.0);
            prevMagnitude = Math.sqrt(prevMagnitude);
            return result;
        }

        double gyroAngleChangeRate = 0.0;

        if (gyroData.size() > 0) {
            float[] firstQuat = gyroData.get(0).values;
            float[] lastQuat = gyroData.get(gyroData.size() - 1).values;

            double timeDiff = gyroData.get(gyroData.size() - 1).timeSeconds - gyroData.get(0).timeSeconds;


            float[] quat = new float[4];
            float[] invQuat = new float[4];

            double sumSq = 0.0;

            for (int i = 0; i < 3; i++) {
                invQuat[i] = -firstQuat[i];
                sumSq = sumSq + Math.pow(firstQuat[i], 2.0);
            }

            // Index 3 is the scalar part; the vector part is negated and all four values are
            // divided by the norm, which gives the inverse of a unit quaternion.
            invQuat[3] = firstQuat[3];
            sumSq = sumSq + Math.pow(firstQuat[3], 2.0);

            double norm = Math.pow(sumSq, 0.5);

            for (int i = 0; i < 4; i++) {
                invQuat[i] = (float) (invQuat[i] / norm);
            }

            // relative rotation: last sample multiplied by the inverse of the first one
            quat[0] = lastQuat[1] * invQuat[2] + (lastQuat[0] * invQuat[3] + invQuat[0] * lastQuat[3]) - lastQuat[2] * invQuat[1];
            quat[1] = lastQuat[2] * invQuat[0] + (lastQuat[1] * invQuat[3] + (invQuat[1] * lastQuat[3] - lastQuat[0] * invQuat[2]));
            quat[2] = lastQuat[2] * invQuat[3] + (lastQuat[0] * invQuat[1] + invQuat[2] * lastQuat[3] - lastQuat[1] * invQuat[0]);
            quat[3] = lastQuat[3] * invQuat[3] - lastQuat[0] * invQuat[0] - lastQuat[1] * invQuat[1] - lastQuat[2] * invQuat[2];

            float vecLen = 0.0F;

            // The three vector components are summed, so the z part is included in this length.
            for (int i = 0; i < 3; i++) {
                vecLen = vecLen + quat[i] * quat[i];
            }

            double sinHalfAngle = Math.sqrt(vecLen);

            double cosHalfAngle = quat[3];

            // acos of the scalar part is half the rotation angle; for a 90° turn about z, quat is
            // (0, 0, 0.707, 0.707), angleRad is π/4, and the angle below is 2·π/4·1 = π/2.
            double angleRad = Math.acos(cosHalfAngle);

            if (sinHalfAngle < 0.0) {
                angleRad = angleRad * -1.0;
            }

            // A zero vector part means no rotation, so the yaw change is taken as zero.
            double angle = sinHalfAngle > 0.0 ? 2.0 * angleRad * ((double) quat[2] / sinHalfAngle) : 0.0;

            if (timeDiff != 0.0) {
                gyroAngleChangeRate = (angle / timeDiff) * 1000.0;
            }
        }


        double timeDeltaSec = (currentTime - lastTime) * 0.001;

        double magnitude = Math.pow(currentSol.c[3], 2.0) + Math.pow(currentSol.c[4], 2.0);
        magnitude = Math.sqrt(magnitude);

        double angle = Math.atan2(currentSol.c[3], currentSol.c[4]);
        if (angle < 0.0) {
            angle += 2.0 * Math.PI;
        }

        // Gaps of 4 s or more return zeros, but the stored state is still replaced below.
        if (timeDeltaSec < 4.0) {
            double actualAngleChange = angle - initialAngle;
            // Wraps the difference into -π to π; 0.1 now and 6.2 before give -6.1, round(-0.971)
            // is -1, and the result is about 0.183.
            actualAngleChange = actualAngleChange - 2.0 * Math.PI * Math.round(actualAngleChange / 2.0 / Math.PI);
            double currentAngleSigma = speedToSigma(magnitude);
            double previousAngleSigma = speedToSigma(prevMagnitude);

            double x = Math.pow(currentAngleSigma, 2.0);
            // 0.03490658503988659 rad is two degrees
            double combinedAngleSigma = Math.sqrt(Math.pow(0.03490658503988659, 2.0) + (Math.pow(previousAngleSigma, 2.0) + x));
            double expectedAngleChange = gyroAngleChangeRate * timeDeltaSec;
            // The observed turn's excess over the sensor-implied turn, in units of the combined
            // sigma; at speed 8 each sigma is 0.0436 rad, the combined sigma is about 0.0709, and
            // a 0.2 rad turn against 0.05 expected gives about 2.12.
            double probabilityScaledDiff = (Math.abs(actualAngleChange) - Math.abs(expectedAngleChange)) / combinedAngleSigma;

            result[0] = probabilityScaledDiff > 0.0 ? probabilityScaledDiff : 0.0;

            if (lastSolution != null) {
                double velCurrent = currentSol.d[0];

                double velPrev = lastSolution.d[0];

                double velDiff = Math.abs(velCurrent - velPrev);
                // Change of d[0] between the two solutions, scaled by the speed of light in m/s.
                result[1] = velDiff * 299792458.0;
            } else {
                result[1] = 0.0;
            }
        }

        lastSolution = currentSol;
        lastTime = currentTime;
        prevMagnitude = magnitude;
        initialAngle = angle;

        return result;
    }
    /**
     * Below speed 8 the sigma falls linearly from 100° at 0 to 2.5° at 8, so 4 gives 51.25°; above
     * 8 it drops 0.1° per unit and reaches 0 at 33, and negative or NaN values become 0.
     */
    public static double speedToSigma(double speed) {
        if (speed < 8.0) {
            return (100.0 - speed / 8.0 * 97.5) / 180.0 * Math.PI;
        } else {  double angle = (2.5 - (speed - 8.0) * 0.1) / 180.0 * Math.PI;
            return !(angle >= 0.0) ? 0.0 : angle;
        }
    }
}
