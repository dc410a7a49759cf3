/*
 * Assembles an AlternateAdComponent the same way ComponentBuilder assembles an AdComponent. When
 * built from a FileStore and three files, it also reads and caches the content of the source file.
 * With that constructor the source file sits in appComponent and parentComponent holds the cached
 * bytes, so after one successful read readBytes serves copies without touching the file again.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import modules.HelperModule;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import ads.AdComponentBuilder;
import ads.AlternateAdComponent;
import ads.AppComponent;
import ads.BuildInfo;
import ads.ByteChain;
import ads.ByteChunk;
import ads.ComponentModule;
import ads.FileStore;
import ads.ParentComponent;
import ads.RequestFactory;
import ads.TaskScheduler;

public final class FileBackedComponentBuilder implements AdComponentBuilder {
	public final Object module;
	public Object appComponent, parentComponent, requestFactory, scheduler;
	
	public FileBackedComponentBuilder(ComponentModule module) {
		this.module = module;
	}
	
	public FileBackedComponentBuilder(RelativeLayout root, FrameLayout firstFrame, FrameLayout secondFrame, RelativeLayout firstPanel, RelativeLayout secondPanel) {
		this.module = root;
		this.appComponent = firstFrame;
		this.parentComponent = secondFrame;
		this.requestFactory = firstPanel;
		this.scheduler = secondPanel;
	}
	
	/**
	 * The first and last files go into requestFactory and scheduler and the source file into
	 * appComponent; parentComponent stays null until readBytes fills it.
	 */
	public FileBackedComponentBuilder(FileStore store, File firstFile, File sourceFile, File lastFile) {
		this.module = store;
		this.requestFactory = firstFile;
		this.scheduler = lastFile;
		this.appComponent = sourceFile;
	}
	
	@Override
	public final AdComponentBuilder setScheduler(TaskScheduler scheduler) {
		this.scheduler = scheduler;
		return this;
	}
	
	@Override
	public final AdComponentBuilder setRequestFactory(RequestFactory requestFactory) {
		this.requestFactory = requestFactory;
		return this;
	}
	
	@Override
	public final AlternateAdComponent build() {
		common.Checks.requireSet((AppComponent)this.appComponent, AppComponent.class);
		common.Checks.requireSet((ParentComponent)this.parentComponent, ParentComponent.class);
		modules.ConfigModule configModule = new modules.ConfigModule();
		HelperModule firstHelper = new HelperModule();
		base.CoreModule coreModule = new base.CoreModule();
		HelperModule secondHelper = new HelperModule();
		AppComponent appComponent = (AppComponent) this.appComponent;
		ParentComponent parentComponent = (ParentComponent) this.parentComponent;
		BuildInfo buildInfo = new BuildInfo();
		RequestFactory requestFactory = (RequestFactory) this.requestFactory;
		TaskScheduler scheduler = (TaskScheduler) this.scheduler;
		ComponentModule module = (ComponentModule) this.module;
		return new AlternateAdComponent(module, configModule, firstHelper, coreModule, secondHelper, appComponent, parentComponent, buildInfo, requestFactory, scheduler);
	}
	
	/**
	 * Returns a fresh copy of the cached bytes on every call, so callers cannot change the cache.
	 * When the read fails, the field stays null, the method returns null and the next call tries
	 * the file again.
	 */
	public final byte[] readBytes() {
		if (this.parentComponent == null) {
			FileInputStream in = null;
			byte[] arr = null;
			try {
				in = new FileInputStream((File)this.appComponent);
				ArrayList<ByteChunk> vec = new ArrayList<ByteChunk>();
				int len = 256;
				// read in chunks that double in size up to 8192 bytes
				while (true) {
					byte[] arr0 = new byte[len];
					int index = 0;
					// Fills the chunk until it is full or the stream ends, since one read call may
					// return fewer bytes than asked for.
					while (index < len) {
						int read = in.read(arr0, index, len - index);
						if (read == -1) break;
						index += read;
					}
					ByteChunk f = index == 0 ? null : ByteChain.copyOf(arr0, 0, index);
					if (f != null) {
						vec.add(f);
						// Chunk sizes run 256, 512, 1024, 2048, 4096, then 8192 for every later
						// chunk. A chunk that gets zero bytes ends the loop, so a short final
						// chunk is followed by one empty read.
						len = Math.min(len + len, 8192);
					} else break;
				}
				arr = ByteChain.concat(vec).toBytes();
			} catch (IOException e) {
				// an unreadable file leaves the cached bytes empty
			} finally {
				util.Streams.closeQuietly(in);
			}
			this.parentComponent = arr;
		}
		if (this.parentComponent != null) {
			byte[] arr0 = (byte[]) this.parentComponent;
			return Arrays.copyOf(arr0, arr0.length);
		}
		return null;
	}
}
