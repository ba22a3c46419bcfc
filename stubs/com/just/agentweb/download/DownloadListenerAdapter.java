// Stand-in for the AgentWeb library's download listener adapter; it does nothing here.
package com.just.agentweb.download;

public class DownloadListenerAdapter {
}
