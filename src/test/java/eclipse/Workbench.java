// A stand-in for the Eclipse workbench, which cannot run here: it runs Import14 on file args[1] of project args[0]; an error dialog ends it with an Error.
package eclipse;

import static org.mockito.Mockito.*;

import java.io.File;

import org.dranorix.mofscript.XMIImport.actions.Import14;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.PlatformUI;

public class Workbench {

	public static void main(String[] args) {
		File file = new File(args[0], args[1]);
		IFile selected = mock(IFile.class, RETURNS_DEEP_STUBS);
		when(selected.getName()).thenReturn(file.getName());
		// The greedy ".*\\." removes everything up to the last dot, so "shop.xmi" and "a.b.xmi"
		// both give "xmi"; a name without a dot is returned whole.
		when(selected.getFileExtension()).thenReturn(file.getName().replaceFirst(".*\\.", ""));
		when(selected.getLocation()).thenReturn(Path.fromOSString(file.getAbsolutePath()));
		// Deep stubs make getProject() return a stub whose location is the project directory.
		when(selected.getProject().getLocation()).thenReturn(Path.fromOSString(new File(args[0]).getAbsolutePath()));
		// The three static stubs apply only inside this try block and are closed even when the
		// dialog's Error escapes; the Error's message is the call's third argument.
		try (var ui = mockStatic(PlatformUI.class, RETURNS_DEEP_STUBS); var platform = mockStatic(Platform.class, RETURNS_DEEP_STUBS);
				var dialog = mockStatic(MessageDialog.class, i -> { throw new Error(i.getArgument(2).toString()); })) {
			// The selection service returns a selection holding just the stubbed file.
			when(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getSelectionService().getSelection()).thenReturn(new StructuredSelection(selected));
			// The bundle's location is target/classes, prefixed with "file:".
			when(Platform.getBundle("org.dranorix.mofscript.XMIImport").getLocation()).thenReturn("file:" + new File("target/classes").getAbsolutePath());
			new Import14().run(null);
		}
	}
}
