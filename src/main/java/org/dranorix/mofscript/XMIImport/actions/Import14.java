/*
 * Workbench action that takes the first selected file, converts it with UML2Exporter, and writes
 * the result as a .uml2 file in the root folder of that file's project. Only run does any work,
 * and the other two callbacks are left empty.
 */
package org.dranorix.mofscript.XMIImport.actions;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.dranorix.mofscript.XMIImport.UML2Exporter;

public class Import14 implements IObjectActionDelegate {

	/**
	 * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
        IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IStructuredSelection selection = (IStructuredSelection) window.getSelectionService().getSelection();
		// The first selected element is cast straight to IFile, so the selection must hold a
		// workspace file.
		IFile selectedFile = (IFile) selection.getFirstElement();
		UML2Exporter exporter = new UML2Exporter();
		String projectPath = selectedFile.getProject().getLocation().toString();
	    String inputFilename=selectedFile.getLocation().toString();
	    
	    String inputFileExtension=selectedFile.getFileExtension();
	    String outFileName=selectedFile.getName();
	    // For "model.xmi" the extension is "xmi", the last ".xmi" starts at index 5, and the name
	    // becomes "model.uml2".
	    int pos=outFileName.lastIndexOf("."+inputFileExtension);
		outFileName=outFileName.substring(0,pos)+".uml2";
	    
		// The output file goes in the project root, not in the input file's own folder.
		outFileName=projectPath+"/"+outFileName;
	    exporter.transform14to20(inputFilename, outFileName);
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}

}
