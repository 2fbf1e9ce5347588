package ble.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;

import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;

import java.util.Collections;
import java.util.List;

import app.source.Callback;
import cells.CellRecord;
import cells.LteCellRecord;
import location.SdkContext;
import proxy.LazyRouteProxy;

// The cell collector as the stack starts it through LazyRouteProxy: its listener on the shadow
// TelephonyManager hears the cells the phone sees (the platform tells a new listener at once)
// and hands them over as cell records.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CellInfoCollectorTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.startLocationStack();
    }

    @Test
    public void seenCellsReachTheCallback() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setNetworkOperator("46000");
        CellInfo lte = CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("460").setMnc("00")
                        .setTac(22611).setCi(123456789).setPci(77).setEarfcn(1850).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).setRsrq(-10).setRssnr(12).build())
                .build();
        shadowOf(telephony).setAllCellInfo(Collections.singletonList(lte));
        final List<CellRecord>[] loaded = new List[1];
        assertTrue(LazyRouteProxy.INSTANCE.handle(new Callback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onItemsLoaded(List<CellRecord> items) {
                loaded[0] = items;
            }

            @Override
            public void onProgress(int gsm, int cdma, int lte) {
            }
        }, SdkContext.scheduler));

        TestHost.waitFor(() -> loaded[0] != null);

        assertEquals(1, loaded[0].size());
        LteCellRecord cell = (LteCellRecord) loaded[0].get(0);
        assertEquals("460", cell.mcc);
        assertEquals("0", cell.mnc);
        assertTrue(cell.registered);
        assertEquals(22611, cell.tac);
        assertEquals(123456789, cell.ci);
        assertEquals(77, cell.pci);
        assertEquals(-95, cell.rsrp);
    }
}
