/*
 * Starts the template-list request and the schedule-list request together, then waits for each
 * reply. Both replies arrive wrapped in a ThirdPageModel. The checks cover the template page size,
 * the first-page and no-more flags, and the name and start time of one schedule.
 */
package com.common.tang.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.fenmeza.csc.bean.ScheduleBean;
import cn.fenmeza.csc.bean.response.ScheduleTemplateBean;
import cn.fenmeza.csc.bean.response.ThirdPageModel;
import cn.fenmeza.csc.net.ScheduleMethodRequest;

import com.tang.project.bean.BaseEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** The template and schedule lists come from the server as pages. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleRequestTest extends ServerCase {

    @Test
    public void listsArriveAsPages() throws Exception {
        AtomicReference<BaseEntity<ThirdPageModel<ScheduleTemplateBean>>> templates = new AtomicReference<>();
        AtomicReference<BaseEntity<ThirdPageModel<ScheduleBean>>> schedules = new AtomicReference<>();
        ScheduleMethodRequest.getTemplateList(into(templates));
        // Each request writes to its own reference, so it does not matter which reply comes back
        // first.
        ScheduleMethodRequest.getScheduleList(into(schedules));

        ThirdPageModel<ScheduleTemplateBean> templatePage = answer(templates).getData();
        assertEquals(3, templatePage.getData().size());
        assertTrue(templatePage.isFirstPage());
        ThirdPageModel<ScheduleBean> schedulePage = answer(schedules).getData();
        // get(1) reads the second schedule on the page.
        assertEquals("夜班", schedulePage.getData().get(1).getScheduleName());
        assertEquals("20:00", schedulePage.getData().get(1).getStartTime());
        // This page is also the last one, so hasNoMore reports that nothing more is left to load.
        assertTrue(schedulePage.hasNoMore());
    }
}
