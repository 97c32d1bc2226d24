/*
 * Creates the one shared download manager when this class is first initialized.
 */
package jalvaDex.stackEfficient.tarqni47.iiadwllqtj.download;

/**
 * Static singleton holder class.
 * 
 */
class DownloadManagerHolder {

	static final DownloadManager INSTANCE = new DownloadManager();

	private DownloadManagerHolder() {

	}
}
