package com.college.sarojininaidu;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.college.webservices.Webservices;

import org.junit.Test;

/**
 * A server that fails: Webservices returns null, and the news screen stays empty without a crash.
 */
public class ServerFailureTest extends AppDriver {

	@Test
	public void errorPageGivesNothing() throws Exception {
		file("GetNews.php", "<html><head><title>Apache Tomcat/7.0.52 - Error report</title>"
				+ "</head><body>HTTP Status 500</body></html>");
		startServer();
		assertNewsEmpty();
	}

	@Test
	public void badJsonGivesNothing() throws Exception {
		file("GetNews.php", "{\"events\":[{\"News_Name\":\"Admissions\"");
		startServer();
		assertNewsEmpty();
	}

	@Test
	public void noServerGivesNothing() {
		assertNewsEmpty();
	}

	private void assertNewsEmpty() {
		assertNull(new Webservices().getNewsInfo());
		start();
		tap(R.id.news);
		assertTrue(screen() instanceof NewsFragment);
		assertNull(((ListView) view(R.id.listview)).getAdapter());
	}
}
